/*
 * Lists the energy units as UnitSource entries whose first factor is the energy in joules, JOULE
 * being 1.0, and whose second factor is its reciprocal.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class EnergyUnitSourceGroup : UnitSourceGroup(R.string.energy, R.string.energy) {
    /**
     * Builds a new list on each call. CALORIE uses 4.184 J, and KILOCALORIE is a thousand times
     * that, 4184.0.
     */
    override fun getList(): List<UnitSource> {
        // FT_LBF is 0.3048 m times a pound-force of 4.4482216152605 N, and IN_LBF is that value
        // divided by 12. KILOWATT_HOUR is 1000 W for 3600 s, giving 3_600_000.0.
        return listOf(
            UnitSource("JOULE", R.string.joule, R.string.joule_short, 1.0, 1.0),
            UnitSource("KILOJOULE", R.string.kilojoule, R.string.kilojoule_short, 1000.0, 0.001),
            UnitSource("CALORIE", R.string.calorie, R.string.calorie_short, 4.184, 0.2390057361376673),
            UnitSource("KILOCALORIE", R.string.kilocalorie, R.string.kilocalorie_short, 4184.0, 0.0002390057361376673),
            UnitSource("BTU", R.string.btu, R.string.btu_short, 1055.05585262, 9.478171203133172e-4), // The International Table BTU is defined to be 1,055.05585262 J.
            UnitSource("FT_LBF", R.string.ft_lbF, R.string.ft_lbF_short, 1.3558179483314003, 0.7375621494575465),
            UnitSource("IN_LBF", R.string.in_lbF, R.string.in_lbF_short, 0.112_984_829_027_616_7, 8.850_745_793_490_558),
            UnitSource("KILOWATT_HOUR", R.string.kilowatt_hour, R.string.kilowatt_hour_short, 3_600_000.0, 2.777_777_777_777_777_6e-7)
        )
    }
}
