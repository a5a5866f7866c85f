/*
 * Lists the mass units as UnitSource entries whose first factor is the mass in kilograms, KILOGRAM
 * being 1.0, and whose second factor is its reciprocal.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class MassUnitSourceGroup : UnitSourceGroup(R.string.mass, R.string.mass) {
    /**
     * Builds a new list on each call.
     */
    override fun getList(): List<UnitSource> {
        // The avoirdupois entries derive from the pound of 0.45359237 kg: OUNCE is 1/16 of it,
        // giving 0.028349523125, GRAIN is 1/7000, giving 0.00006479891, and STONE is 14 pounds,
        // giving 6.35029318.
        return listOf(
            UnitSource("KILOGRAM", R.string.kilogram, R.string.kilogram_short, 1.0, 1.0),
            UnitSource("POUND", R.string.pound, R.string.pound_short, 0.45359237, 2.2046226218487757),
            UnitSource("GRAM", R.string.gram, R.string.gram_short, 1.0e-3, 1000.0),
            UnitSource("MILLIGRAM", R.string.milligram, R.string.milligram_short, 1.0e-6, 1000000.0),
            UnitSource("OUNCE", R.string.ounce, R.string.ounce_short, 0.028349523125, 35.27396194958041),
            UnitSource("GRAIN", R.string.grain, R.string.grain_short, 0.00006479891, 15432.35835294143),
            UnitSource("STONE", R.string.stone, R.string.stone_short, 6.35029318, 0.15747304441777),
            UnitSource("METRIC_TON", R.string.metric_ton, R.string.metric_ton_short, 1000.0, 1.0e-3), // 1000 kilograms
            UnitSource("SHORT_TON", R.string.short_ton, R.string.short_ton_short, 907.18474, 0.001102311310924388), // 2,000 pounds
            UnitSource("LONG_TON", R.string.long_ton, R.string.long_ton_short, 1016.0469088, 0.0009842065276110606) // 2,240 pounds
        )
    }
}
