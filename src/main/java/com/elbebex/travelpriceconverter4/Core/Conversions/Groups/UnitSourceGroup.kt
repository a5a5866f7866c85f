/*
 * Base for a titled set of units, with each subclass supplying the set through getList.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource

abstract class UnitSourceGroup(val key: Int, val title: Int) {

    /**
     * This runs in the base constructor, before subclass fields are set, so getList must not read
     * them.
     */
    private val list: List<UnitSource> = getList()

    abstract fun getList(): List<UnitSource>
}
