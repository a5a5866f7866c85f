/*
 * Pairs a currency source with its numeric rate for one row.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Currencies

class CurrencySouceListViewRowModel(val source: CurrencySource, val value: Double) {


}
