/*
 * Holds a single shared currency manager and unit conversion manager, created on first access to
 * Engine.
 */
package com.elbebex.travelpriceconverter4.Core

import com.elbebex.travelpriceconverter4.Core.Conversions.Currencies.CurrencyManager
import com.elbebex.travelpriceconverter4.Core.Conversions.Units.ConversionManager

object Engine {
    internal val currency = CurrencyManager()
    internal val conversion = ConversionManager()
}
