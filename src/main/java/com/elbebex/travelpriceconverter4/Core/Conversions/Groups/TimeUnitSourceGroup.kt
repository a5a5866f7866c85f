package com.elbebex.travelpriceconverter4.Core.Conversions.Groups

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSource
import com.elbebex.travelpriceconverter4.R

/**
 * Second is the base. Rows give seconds per unit and then the reciprocal.
 */
class TimeUnitSourceGroup : UnitSourceGroup(R.string.time, R.string.time) {
    override fun getList(): List<UnitSource> {
        // YEAR has no leap days, 365 × 86,400 = 31,536,000 s. MONTH's 2,628,000 s is about 30.42
        // days, and its reciprocal 3.805175e-7 is rounded to seven significant digits.
        return listOf(
            UnitSource("YEAR", R.string.year, R.string.year_short, 31_536_000.0, 3.1709791983764586e-8), // a year of 365 days
            UnitSource("MONTH", R.string.month, R.string.month_short, 2_628_000.0, 3.805175e-7), // 1 month = 1/12 of a 365-day year
            UnitSource("WEEK", R.string.week, R.string.week_short, 604800.0, 1.6534391534391535e-6), // 1 гнд = 604800 сек
            UnitSource("DAY", R.string.day, R.string.day_short, 86400.0, 1.1574074074074073e-5), // 1 sec = 1.1574074074074073250539599868435e-5 Day
            UnitSource("HOUR", R.string.hour, R.string.hour_short, 3600.0, 2.7777777777777777777777777777778e-4), // 1 sec = 2.7777777777777777777777777777778e-4 Hr
            UnitSource("MINUTE", R.string.minute, R.string.minute_short, 60.0, 1.6666666666666666666666666666667e-2), // 1 min = 60 sec --> 1 sec = 1 / 60 min (counting only to double)
            UnitSource("SECOND", R.string.second, R.string.second_short, 1.0, 1.0), // SI unit, seconds
            UnitSource("MILLISECOND", R.string.millisecond, R.string.millisecond_short, 1.0e-3, 1.0e3),
            UnitSource("NANOSECOND", R.string.nanosecond, R.string.nanosecond_short, 1.0e-9, 1.0e9)
        )
    }
}
