/*
 * Holds a currency's title as a single read-only string.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Currencies

class Currency(val title : String) {

}
