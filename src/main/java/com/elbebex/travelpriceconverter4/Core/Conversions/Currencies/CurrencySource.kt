/*
 * Describes a currency by two string resource ids and its code.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Currencies

open class CurrencySource(
  val titleId:Int,
  val codeId:Int,
  val code:String
) {

}
