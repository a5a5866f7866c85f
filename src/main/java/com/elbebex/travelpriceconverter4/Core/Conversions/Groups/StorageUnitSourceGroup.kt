/*
 * Lists the data storage units as UnitSource entries whose first factor is the size in megabytes,
 * MEGABYTE being 1.0, and whose second factor is its reciprocal.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

class StorageUnitSourceGroup : UnitSourceGroup(R.string.storage, R.string.storage) {
    override fun getList(): List<UnitSource> {
        // Prefixes step by 1024, and a bit is an eighth of a byte, so the factors follow powers of
        // two. GIGABIT is 1024 / 8 = 128.0, TERABIT is 2^17 = 131072.0, and BIT is 2^-23, whose
        // reciprocal is 8388608.0.
        return listOf(
            UnitSource("BIT",R.string.bit, R.string.bit_short, 0.00000011920928955078, 8388608.0),
            UnitSource("BYTE",R.string.Byte, R.string.Byte_short, 0.00000095367431640625, 1048576.0),
            UnitSource("KILOBIT",R.string.kilobit, R.string.kilobit_short, 0.0001220703125,8192.0),
            UnitSource("KILOBYTE",R.string.kilobyte, R.string.kilobyte_short, 0.0009765625,1024.0),
            UnitSource("MEGABIT",R.string.megabit, R.string.megabit_short, 0.125,8.0),
            UnitSource("MEGABYTE", R.string.megabyte, R.string.megabyte_short, 1.0, 1.0),
            UnitSource("GIGABIT",R.string.gigabit, R.string.gigabit_short, 128.0,0.0078125),
            UnitSource("GIGABYTE",R.string.gigabyte, R.string.gigabyte_short, 1024.0,0.0009765625),
            UnitSource("TERABIT",R.string.terabit, R.string.terabit_short, 131072.0,0.0000076293945312500000),
            UnitSource("TERABYTE",R.string.terabyte, R.string.terabyte_short, 1048576.0,0.00000095367431640625),
        )
    }
}
