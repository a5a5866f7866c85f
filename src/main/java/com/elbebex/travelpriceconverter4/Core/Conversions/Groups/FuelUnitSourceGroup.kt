/*
 * Lists the fuel consumption units as UnitSource entries against MPG_US, the only entry with 1.0
 * in both factor slots; for KM_L and MILES_L the second factor is the reciprocal of the first.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class FuelUnitSourceGroup : UnitSourceGroup(R.string.fuel_consumption, R.string.fuel_consumption) {
    override fun getList(): List<UnitSource> {
        // L_100K holds 235.214582 in both slots rather than a reciprocal pair, since litres per
        // 100 km varies inversely with miles per gallon: 235.214582 / 23.52 mpg is about 10 L/100
        // km.
        return listOf(
            UnitSource("MPG_US", R.string.mpg_us, R.string.mpg_us_short, 1.0, 1.0),
            UnitSource("MPG_UK", R.string.mpg_uk, R.string.mpg_uk_short, 0.83267418460479, 1.2009499255398),
            UnitSource("L_100K", R.string.l_100k, R.string.l_100k_short, 235.214582, 235.214582),
            UnitSource("KM_L", R.string.km_l, R.string.km_l_short, 2.352_145_833, 0.42514370749052),
            UnitSource("MILES_L", R.string.miles_l, R.string.miles_l_short, 3.7854118, 0.264172052)
        )
    }
}
