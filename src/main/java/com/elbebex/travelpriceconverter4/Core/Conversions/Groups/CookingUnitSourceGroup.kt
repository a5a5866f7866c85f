/*
 * Lists the volume units offered under the cooking string resource, each as a UnitSource with an
 * id, a name and a short-name resource, and two factors that are reciprocals of each other.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class CookingUnitSourceGroup : UnitSourceGroup(R.string.cooking, R.string.cooking) {
    /**
     * No entry has factors of 1.0, so the first factor is the volume in cubic metres: LITRE is
     * 0.001 and MILLILITRE 1e-06. Each call builds a new list.
     */
    override fun getList(): List<UnitSource> {
        // The US entries derive from the gallon of 0.003785411784: QUART is a quarter of it, PINT
        // an eighth, CUP a sixteenth, FLUID_OUNCE 1/128, TABLESPOON half a fluid ounce and
        // TEASPOON a third of a tablespoon. The UK gallon of 0.00454609 splits the same way into
        // quarts and pints, but into 160 fluid ounces.
        return listOf(
            UnitSource("TEASPOON", R.string.teaspoon, R.string.teaspoon_short, 0.0000049289215938, 202884.136211058),
            UnitSource("TABLESPOON", R.string.tablespoon, R.string.tablespoon_short, 0.0000147867647812, 67628.0454036860), // 1 US customary tablespoon is exactly 1⁄16 US customary cup.
            UnitSource("CUP", R.string.cup, R.string.cup_short, 0.000_236_588_236_5, 4226.752_837_730_4), // 1 US customary cup is exactly one sixteenth of an U.S. customary gallon.
            UnitSource("FLUID_OUNCE", R.string.fluid_ounce, R.string.fluid_ounce_short, 0.0000295735295625, 33814.0227018429940),
            UnitSource("FLUID_OUNCE_UK", R.string.fluid_ounce_uk, R.string.fluid_ounce_uk_short, 0.00002841306250, 35195.07972785405),
            UnitSource("PINT", R.string.pint, R.string.pint_short, 0.000_473_176_473, 2113.376_418_865_187),
            UnitSource("PINT_UK", R.string.pint_uk, R.string.pint_uk_short, 0.00056826125, 1759.7539863927022),
            UnitSource("QUART", R.string.quart, R.string.quart_short, 0.000_946_352_946, 1056.688_209_432_593_6),
            UnitSource("QUART_UK", R.string.quart_uk, R.string.quart_uk_short, 0.0011365225, 879.8769931963511),
            UnitSource("GALLON", R.string.gallon, R.string.gallon_short, 0.003_785_411_784, 264.172_052_358_148_4),
            UnitSource("GALLON_UK", R.string.gallon_uk, R.string.gallon_uk_short, 0.00454609, 219.96924829908778),
            UnitSource("MILLILITRE", R.string.millilitre, R.string.millilitre_short, 1e-06, 1000000.0),
            UnitSource("LITRE", R.string.litre, R.string.litre_short, 0.001,1000.0)
            )
    }
}
