/*
 * Holds one unit's lookup key, its full and short label resources, and its two scale factors.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Units

open class UnitSource(
    key: String,
    titleId: Int,
    shortId: Int,
    toBase: Double,
    fromBase: Double
) {
    val key = key
    val titleId = titleId
    val shortId = shortId
    val toBase = toBase
    val fromBase = fromBase

}
