/*
 * Lists the power units as UnitSource entries whose first factor is the power in watts, WATT being
 * 1.0, and whose second factor is its reciprocal.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class PowerUnitSourceGroup : UnitSourceGroup(R.string.power, R.string.power) {
    override fun getList(): List<UnitSource> {
        // HP_UK is the mechanical horsepower of 550 ft·lbf/s, 550 × 1.3558179483314003 =
        // 745.6998715822702 W. CALORIE_S uses the International Table calorie of 4.1868 J. KVA
        // carries the same 1000.0 factor as KILOWATT.
        return listOf(
            UnitSource("WATT", R.string.watt, R.string.watt_short, 1.0, 1.0),
            UnitSource("KILOWATT", R.string.kilowatt, R.string.kilowatt_short, 1000.0, 0.001),
            UnitSource("MEGAWATT", R.string.megawatt, R.string.megawatt_short, 1.0e6, 1.0e-6),
            UnitSource("HP", R.string.hp, R.string.hp_short, 735.49875, 0.0013596216173039043), // metric HP = 735.49875 W
            UnitSource("HP_UK", R.string.hp_uk, R.string.hp_uk_short, 745.6998715822702, 0.0013410220895950279),
            UnitSource("FT_LBF_S", R.string.ft_lbf_s, R.string.ft_lbf_s_short, 1.3558179483314003, 0.7375621492772654),
            UnitSource("CALORIE_S", R.string.calorie_s, R.string.calorie_s_short, 4.1868, 0.23884589662749595),
            UnitSource("BTU_S", R.string.btu_s, R.string.btu_s_short, 1055.05585262, 9.478171203133172e-4), // 1 International Table BTU per second = 1,055.05585262 W
            UnitSource("KVA", R.string.kva, R.string.kva_short, 1000.0, .001)
        )
    }
}
