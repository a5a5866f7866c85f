/*
 * Supplies the volume units: metric, US and UK measures. Each entry pairs a key and two label
 * resources with two factors relative to the cubic metre, whose own entry has 1.0 both ways.
 * ConversionManager looks units up by these keys. Its lookup returns the first match across groups
 * in list order, and this group comes last, so a key repeated in an earlier group would hide the
 * one here.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

/**
 * The same string resource is passed as both key and title, so the group's heading and its key are
 * one value.
 */
class VolumeUnitSourceGroup : UnitSourceGroup(R.string.volume, R.string.volume) {
    /**
     * Builds a new list and new UnitSource objects on every call. The base constructor and
     * ConversionManager each call it, so they hold separate instances.
     */
    override fun getList(): List<UnitSource> {
        // Within each entry, toBase times fromBase is about 1, e.g. litre 0.001 × 1000 and
        // teaspoon 4.9289e-06 × 202884.14. Every toBase is in cubic metres, so one entry's toBase
        // times another's fromBase converts between them: 1 litre × 0.001 × 264.172 (gallon) ≈
        // 0.264. MILLILITRE and CUBIC_CM carry the same factors under different keys. The UK
        // measures are separate entries with their own keys.
        return listOf(
            UnitSource(
                "TEASPOON",
                R.string.teaspoon,
                R.string.teaspoon_short,
                4.9289215938e-06,
                202884.136211058
            ),
            UnitSource(
                "TABLESPOON",
                R.string.tablespoon,
                R.string.tablespoon_short,
                1.47867647812e-05,
                67628.045403686
            ),
            UnitSource(
                "CUP",
                R.string.cup,
                R.string.cup_short,
                0.0002365882365,
                4226.7528377304
            ),
            UnitSource(
                "FLUID_OUNCE",
                R.string.fluid_ounce,
                R.string.fluid_ounce_short,
                2.95735295625e-05,
                33814.022701842994
            ),
            UnitSource(
                "FLUID_OUNCE_UK",
                R.string.fluid_ounce_uk,
                R.string.fluid_ounce_uk_short,
                2.84130625e-05,
                35195.07972785405
            ),
            UnitSource(
                "PINT",
                R.string.pint,
                R.string.pint_short,
                0.000473176473,
                2113.376418865187
            ),
            UnitSource(
                "PINT_UK",
                R.string.pint_uk,
                R.string.pint_uk_short,
                0.00056826125,
                1759.7539863927022
            ),
            UnitSource(
                "QUART",
                R.string.quart,
                R.string.quart_short,
                0.000946352946,
                1056.6882094325936
            ),
            UnitSource(
                "QUART_UK",
                R.string.quart_uk,
                R.string.quart_uk_short,
                0.0011365225,
                879.8769931963511
            ),
            UnitSource(
                "GALLON",
                R.string.gallon,
                R.string.gallon_short,
                0.003785411784,
                264.1720523581484
            ),
            UnitSource(
                "GALLON_UK",
                R.string.gallon_uk,
                R.string.gallon_uk_short,
                0.00454609,
                219.96924829908778
            ),
            UnitSource(
                "BARREL",
                R.string.barrel,
                R.string.barrel_short,
                0.119240471196,
                8.38641436057614
            ),
            UnitSource(
                "BARREL_UK",
                R.string.barrel_uk,
                R.string.barrel_uk_short,
                0.16365924,
                6.110256897196883
            ),
            UnitSource(
                "MILLILITRE",
                R.string.millilitre,
                R.string.millilitre_short,
                0.00000100000000000,
                1000000.00000000000
            ),
            UnitSource(
                "LITRE",
                R.string.litre,
                R.string.litre_short,
                0.00100000000000000,
                1000.00000000000000
            ),
            UnitSource(
                "CUBIC_CM",
                R.string.cubic_cm,
                R.string.cubic_cm_short,
                0.000001,
                1000000.00000000000
            ),
            UnitSource(
                "CUBIC_M",
                R.string.cubic_m,
                R.string.cubic_m_short,
                1.0,
                1.0
            ),
            UnitSource(
                "CUBIC_INCH",
                R.string.cubic_inch,
                R.string.cubic_inch_short,
                1.6387064e-05,
                61023.74409473228
            ),
            UnitSource(
                "CUBIC_FOOT",
                R.string.cubic_foot,
                R.string.cubic_foot_short,
                0.028316846592,
                35.31466672148859
            ),
            UnitSource(
                "CUBIC_YARD",
                R.string.cubic_yard,
                R.string.cubic_yard_short,
                0.7645548692741148,
                1.3079506
            )
        )
    }
}
