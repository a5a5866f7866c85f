/*
 * Lists counting units as UnitSource entries whose first factor is a count of pieces, PCS being
 * 1.0. Each second factor is written as 1.0 / n, so it is the Double reciprocal of that count.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class QuantityUnitSourceGroup : UnitSourceGroup(R.string.quantity, R.string.quantity) {
    override fun getList(): List<UnitSource> {
        // Builds a new list on each call. GR is twelve dozen, 144 pieces, and RM is 500.
        return listOf(
            UnitSource("PCS", R.string.q_pcs, R.string.q_pcs_short, 1.0, 1.0),
            UnitSource("PR", R.string.q_pair, R.string.q_pair_short, 2.0, 1.0 / 2.0),
            UnitSource("HD", R.string.q_half_dozen, R.string.q_half_dozen_short, 6.0, 1.0 / 6.0),
            UnitSource("DOZ", R.string.q_dozen, R.string.q_dozen_short, 12.0, 1.0 / 12.0),
            UnitSource("13", R.string.q_bakers_dozen, R.string.q_bakers_dozen_short, 13.0, 1.0 / 13.0),
            UnitSource("20", R.string.q_score, R.string.q_score_short, 20.0, 1.0 / 20.0),
            UnitSource("GR", R.string.q_gross, R.string.q_gross_short, 144.0, 1.0 / 144.0),
            UnitSource("RM", R.string.q_ream, R.string.q_ream_short, 500.0, 1.0 / 500.0)
        )
    }
}
