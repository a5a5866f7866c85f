/*
 * Lists the length units as UnitSource entries whose first factor is the length in metres, METRE
 * being 1.0, and whose second factor is its reciprocal, so KILOMETRE has 1000.0 and 0.001.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class LengthUnitSourceGroup : UnitSourceGroup(R.string.length, R.string.length) {
    /**
     * Builds a new list on each call. The imperial entries chain from the yard of 0.9144 m: FEET
     * is a third of it at 0.3048, INCH a twelfth of a foot at 0.0254, and FURLONG is 220 yards.
     */
    override fun getList(): List<UnitSource> {
        // NAUTICAL_MILE is 1852 m. LIGHT_YEAR is the speed of light, 299,792,458 m/s, times a
        // Julian year of 31,557,600 s.
        return listOf(
            UnitSource("KILOMETRE", R.string.kilometre, R.string.kilometre_short, 1000.0, 0.001),
            UnitSource("MILE", R.string.mile, R.string.mile_short, 1609.344, 0.0006213711922373339), // 1 Mi = 1.609344 km <==> 1 km = 0.6213711922373339 Mi
            UnitSource("METRE", R.string.metre, R.string.metre_short, 1.0, 1.0),
            UnitSource("CENTIMETRE", R.string.centimetre, R.string.centimetre_short, 1.0e-2, 100.0),
            UnitSource("MILLIMETRE", R.string.millimetre, R.string.millimetre_short, 1.0e-3, 1000.0),
            UnitSource("MICROMETRE", R.string.micrometre, R.string.micrometre_short, 1.0e-6, 1.0e+6),
            UnitSource("NANOMETRE", R.string.nanometre, R.string.nanometre_short, 1.0e-9, 1.0e+9),
            UnitSource("YARD", R.string.yard, R.string.yard_short, 0.9144, 1.0936132983377078),
            UnitSource("FEET", R.string.feet, R.string.feet_short, 0.3048, 3.2808398950131235),
            UnitSource("INCH", R.string.inch, R.string.inch_short, 0.0254, 39.37007874015748),
            UnitSource("NAUTICAL_MILE", R.string.nautical_mile, R.string.nautical_mile_short, 1852.0, 0.00053995680345572354),
            UnitSource("FURLONG", R.string.furlong, R.string.furlong_short, 201.168, 0.0049709695379), //201.168m
            UnitSource("LIGHT_YEAR", R.string.light_year, R.string.light_year_short, 9_460_730_472_580_800.0, 1.0570008340246154e-16)
        )
    }
}
