/*
 * Pairs one unit with the group it came from, as one list row.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Units

import com.elbebex.travelpriceconverter4.Core.Conversions.Groups.UnitSourceGroup

class UnitSouceListViewRowModel(source: UnitSource, group: UnitSourceGroup)
{
    val source = source
    val group = group
}
