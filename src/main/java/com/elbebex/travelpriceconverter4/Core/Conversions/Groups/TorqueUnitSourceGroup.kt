/*
 * Supplies the torque units, each with a lookup key, two label resources and a pair of scale
 * factors. Newton-metre has 1.0 both ways, so the other factors are relative to it.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class TorqueUnitSourceGroup : UnitSourceGroup(R.string.torque, R.string.torque) {
    override fun getList(): List<UnitSource> {
        // In each pair, toBase times fromBase is about 1, e.g. 1.3558 × 0.7376 ≈ 1.0, so change
        // both together when editing one.
        return listOf(
            UnitSource(
                "N_M",
                R.string.n_m,
                R.string.n_m_short,
                1.0,
                1.0
            ),
            UnitSource(
                "FT_LBF",
                R.string.ft_lbF,
                R.string.ft_lbF_short,
                1.3558179483314003,
                0.7375621494575465
            ),
            UnitSource(
                "IN_LBF",
                R.string.in_lbF,
                R.string.in_lbF_short,
                0.1129848290276167,
                8.850745793490558
            )
        )
    }
}
