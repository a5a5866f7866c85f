/*
 * Lists the speed units as UnitSource entries whose first factor is the speed in metres per
 * second, M_S being 1.0, and whose second factor is its reciprocal.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class SpeedUnitSourceGroup : UnitSourceGroup(R.string.speed, R.string.speed) {
    override fun getList(): List<UnitSource> {
        // KM_HR is 1000 m over 3600 s, MPH is 1609.344 m over 3600 s, and KNOT is 1852 m over 3600
        // s.
        return listOf(
            UnitSource("KM_HR", R.string.km_h, R.string.km_h_short, 0.27777777777778, 3.6),
            UnitSource("MPH", R.string.mph, R.string.mph_short, 0.44704, 2.2369362920544),
            UnitSource("M_S", R.string.m_s, R.string.m_s_short, 1.0, 1.0),
            UnitSource("FPS", R.string.fps, R.string.fps_short, 0.3048, 3.2808398950131),
            UnitSource("KNOT", R.string.knot, R.string.knot_short, 0.51444444444444, 1.9438444924406)
        )
    }
}
