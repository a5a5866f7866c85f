/*
 * Lists the pressure units as UnitSource entries whose first factor is the pressure in pascals,
 * PASCAL being 1.0, and whose second factor is its reciprocal, as with BAR at 100000.0 and 1.0e-5.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class PressureUnitSourceGroup : UnitSourceGroup(R.string.pressure, R.string.pressure) {
    override fun getList(): List<UnitSource> {
        // PSI is a pound-force of 4.4482216152605 N on a square inch of 0.00064516 m², about
        // 6894.757 Pa, and PSF is that divided by 144. TORR is 101325 / 760, which sits just below
        // the MMHG value. The TORR literal has more digits than a Double holds, so Kotlin rounds
        // it to the nearest Double.
        return listOf(
            UnitSource("MEGAPASCAL", R.string.megapascal, R.string.megapascal_short, 1.0e6, 1.0e-6),
            UnitSource("KILOPASCAL", R.string.kilopascal, R.string.kilopascal_short, 1.0e3, 1.0e-3),
            UnitSource("PASCAL", R.string.pascal, R.string.pascal_short, 1.0, 1.0),
            UnitSource("BAR", R.string.bar, R.string.bar_short, 100000.0, 1.0e-5),
            UnitSource("PSI", R.string.psi, R.string.psi_short, 6894.757_293_168_361, 0.0001450377377302092),
            UnitSource("PSF", R.string.psf, R.string.psf_short, 47.88025898033584, 0.02088543423315013),
            UnitSource("ATMOSPHERE", R.string.atmosphere, R.string.atmosphere_short, 101325.0, 9.869232667160129e-6), // According to standard 1 atm is defined as = 101 325 Pa
            UnitSource("TECHNICAL_ATMOSPHERE", R.string.technical_atmosphere, R.string.technical_atmosphere_short, 98066.5, 1.0197162129779282e-5), //According to standard 1 ata is defined as 98 066.5 Pa ~ 1 kg/cm²
            UnitSource("MMHG", R.string.mmhg, R.string.mmhg_short, 133.322387415, 0.007500615758456564), // 1 mmHg =  133.322387415 Pa 1 Pa = 0.007500615758456564 mmHg
            UnitSource("TORR", R.string.torr, R.string.torr_short, 133.322368421052631578947, 0.007500616827041697)
        )
    }
}
