package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

/**
 * In each row the fourth number is square metres per unit and the fifth is its reciprocal, with
 * SQ_METRES as the 1.0 base.
 */
class AreaUnitSourceGroup : UnitSourceGroup(R.string.area, R.string.area) {
    override fun getList(): List<UnitSource> {
        // Imperial areas are squared lengths: 1609.344² = 2,589,988.110336 sq m per square mile,
        // 0.9144² = 0.83612736 per square yard, and an acre is 43,560 sq ft × 0.09290304 =
        // 4046.8564224.
        return listOf(
            UnitSource("SQ_KILOMETRES", R.string.sq_kilometre, R.string.sq_kilometre_short, 1.0e6, 1.0e-6), //One square kilometre is equal to 1000 metres in length and 1000 metres in breadth; 1 sq km = 1.0e+6 sq m.
            UnitSource("SQ_METRES", R.string.sq_metre, R.string.sq_metre_short, 1.0, 1.0), // SI unit to measure area in square meter
            UnitSource("SQ_CENTIMETRES", R.string.sq_centimetre, R.string.sq_centimetre_short, 0.0001, 1.0e4), //The square centimetre is an SI derived unit of area that is equal to a 1 centimetre by 1 centimetre square
            UnitSource("HECTARE", R.string.hectare, R.string.hectare_short, 1.0e4, 1.0e-4), //the area of a square 100 metres by 100 meters
            UnitSource("SQ_MILE", R.string.sq_mile, R.string.sq_mile_short, 2_589_988.110_336, 3.861_021_585_424_458_7e-7), // 1 square mile is defined as the area enclosed by a square of one mile in length on each side
            UnitSource("SQ_YARD", R.string.sq_yard, R.string.sq_yard_short, 0.83612736, 1.1959900463010802), //The square yard (symbol sqyd, also abbreviated sq yd) is an imperial and United States customary unit of area based on the international yard
            UnitSource("SQ_FOOT", R.string.sq_foot, R.string.sq_foot_short, 0.09290304, 10.763910416709722), //the square foot is a unit of area, used in the United States, imperial units and Commonwealth units such as the Canadian and British customary units.
            UnitSource("SQ_INCH", R.string.sq_inch, R.string.sq_inch_short, 0.00064516, 1550.003_100_006_2), // The square inch (symbol sq in or in²) is a unit of area equal to the area of a square with sides of one inch.
            UnitSource("ACRE", R.string.acre, R.string.acre_short,4046.856_422_4, 0.000_247_105_381_467_165_3) // 1 acre = 4,046.8564224 square meters.
        )
    }
}
