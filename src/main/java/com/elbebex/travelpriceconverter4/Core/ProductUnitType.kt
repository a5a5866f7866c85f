/*
 * Wraps a unit row model and turns its title string resource id into text through the Context
 * passed in.
 */
package com.elbebex.travelpriceconverter4.Core

import android.content.Context

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSouceListViewRowModel

class ProductUnitType(unit:UnitSouceListViewRowModel){
    val unit: UnitSouceListViewRowModel = unit

    fun getTitle(context: Context): String {
        return context.getString(unit.source.titleId)
    }
}
