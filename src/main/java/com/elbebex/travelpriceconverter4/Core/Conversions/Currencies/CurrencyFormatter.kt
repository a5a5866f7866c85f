package com.elbebex.travelpriceconverter4.Core.Conversions.Currencies

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CurrencyFormatter {

    internal val priceFormat      : DecimalFormat
    internal val unitsPer1CVFormat: DecimalFormat
    internal var apiFormat        : DecimalFormat

    init {
        val priceFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols()
        // A fixed '.' separator keeps output and parsing independent of the device locale.
        priceFormatSymbols.setDecimalSeparator('.')
        // Drops trailing zeros, so 1.50 prints "1.5" and 2.0 prints "2".
        priceFormat = DecimalFormat("0.##")
        priceFormat.setDecimalFormatSymbols(priceFormatSymbols)


        val unitsPer1CVFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols()
        unitsPer1CVFormatSymbols.setDecimalSeparator('.')
        // Groups with ',' so that no locale's '.' grouping clashes with the '.' decimal separator.
        unitsPer1CVFormatSymbols.setGroupingSeparator(',')
        unitsPer1CVFormat = DecimalFormat()
        unitsPer1CVFormat.setDecimalFormatSymbols(unitsPer1CVFormatSymbols)
        // Up to 40 fraction digits, rounded down, with a leading 0 kept.
        unitsPer1CVFormat.setMaximumFractionDigits(40)
        unitsPer1CVFormat.setMinimumIntegerDigits(1)
        unitsPer1CVFormat.setRoundingMode(RoundingMode.FLOOR)


        val apiFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols()
        apiFormatSymbols.setDecimalSeparator('.')
        apiFormat = DecimalFormat("0.##")
        apiFormat.setDecimalFormatSymbols(apiFormatSymbols)


    }

    // Rounds up to whole cents
    fun toPrice(value: Double): Double {
        val aliquot: Double = 100.0
        // Example: 1.231 gives 123.1 cents, raised to 124, returned as 1.24. The cents are first
        // rounded to 1e-6, so floating-point noise (162.08 * 100 = 16208.000000000002) adds none.
        var result = Math.ceil(Math.rint(value * aliquot * 1e6) / 1e6)
        result /= aliquot
        return result
    }

    fun toPriceString(value : Double): String {
        return priceFormat.format(toPrice(value))
    }
    // Truncates to 20 decimal places before formatting
    fun toUPCVString(value : Double): String {
        val aliquot: Double = 1E20;
        val floored: Double = Math.floor(value * aliquot) / aliquot;
        return unitsPer1CVFormat.format(floored)
    }
    fun toApiDouble(strValue:String?): Number? {
        return apiFormat.parse(strValue)
    }
}
