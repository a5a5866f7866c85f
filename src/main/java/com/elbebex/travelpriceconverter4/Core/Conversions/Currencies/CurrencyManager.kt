/*
 * Keeps the currency rates used for conversion: first a euro-only list at 1.0, then rates cached
 * in shared preferences if there are any, then rates from each Fixer API response. The constructor
 * sets the supported currencies, loads the cache, subscribes to responses and starts the async
 * request. Each response rebuilds the array in supported order and saves it back.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Currencies

import android.content.Context
import com.elbebex.travelpriceconverter4.Core.LocalPriceConverterApplication
import com.elbebex.travelpriceconverter4.Core.api.FixerApi
import com.elbebex.travelpriceconverter4.R

class CurrencyManager {
  /**
   * Name of the shared preferences file; each rate is stored there as a float under its currency
   * code.
   */
  var currencyPreferenceKey = "Currencies"
  val formatter = CurrencyFormatter()
  /**
   * Declared nullable but always set in init before any lookup, so the non-null assertions below
   * hold.
   */
  var currenciesModelsArray: Array<CurrencySouceListViewRowModel>?
  val fixer: FixerApi

  init {
    // Fixed order of supported currencies; loaded and fetched arrays keep this order and hold only
    // these codes.
    val currencies = arrayOf(
      CurrencySource(R.string.aud, R.string.aud_short, "AUD"),
      CurrencySource(R.string.bgn, R.string.bgn_short, "BGN"),
      CurrencySource(R.string.brl, R.string.brl_short, "BRL"),
      CurrencySource(R.string.cdn, R.string.cdn_short, "CAD"),
      CurrencySource(R.string.chf, R.string.chf_short, "CHF"),
      CurrencySource(R.string.cny, R.string.cny_short, "CNY"),
      CurrencySource(R.string.czk, R.string.czk_short, "CZK"),
      CurrencySource(R.string.dkk, R.string.dkk_short, "DKK"),
      getEurCurrencySource(),
      CurrencySource(R.string.gbp, R.string.gbp_short, "GBP"),
      CurrencySource(R.string.hkd, R.string.hkd_short, "HKD"),
      CurrencySource(R.string.hrk, R.string.hrk_short, "HRK"),
      CurrencySource(R.string.huf, R.string.huf_short, "HUF"),
      CurrencySource(R.string.idr, R.string.idr_short, "IDR"),
      CurrencySource(R.string.ils, R.string.ils_short, "ILS"),
      CurrencySource(R.string.inr, R.string.inr_short, "INR"),
      CurrencySource(R.string.jpy, R.string.jpy_short, "JPY"),
      CurrencySource(R.string.krw, R.string.krw_short, "KRW"),
      CurrencySource(R.string.mxn, R.string.mxn_short, "MXN"),
      CurrencySource(R.string.myr, R.string.myr_short, "MYR"),
      CurrencySource(R.string.nok, R.string.nok_short, "NOK"),
      CurrencySource(R.string.nzd, R.string.nzd_short, "NZD"),
      CurrencySource(R.string.php, R.string.php_short, "PHP"),
      CurrencySource(R.string.pln, R.string.pln_short, "PLN"),
      CurrencySource(R.string.ron, R.string.ron_short, "RON"),
      CurrencySource(R.string.rub, R.string.rub_short, "RUB"),
      CurrencySource(R.string.sek, R.string.sek_short, "SEK"),
      CurrencySource(R.string.sgd, R.string.sgd_short, "SGD"),
      CurrencySource(R.string.thb, R.string.thb_short, "THB"),
      CurrencySource(R.string.lira, R.string.lira_short, "TRY"),
      CurrencySource(R.string.usd, R.string.usd_short, "USD"),
      CurrencySource(R.string.zar, R.string.zar_short, "ZAR"))

    // Fallback set first so EUR lookups work when the cache is empty or no context is available.
    currenciesModelsArray = arrayOf(getEurModel())
    loadRates(currencies)

    fixer = FixerApi.instance
    // Replace the cached rates with fresh ones from the API and persist them
    fixer.onCurrencyResponse += { _, response ->
      val rates = response.rates
      currenciesModelsArray = createCurrencyArray(rates, currencies)
      saveRates()
    }
    // The handler is registered before the request starts.
    fixer.updateAsync()
  }

  private fun loadRates(currencies: Array<CurrencySource>) {
    val context = LocalPriceConverterApplication.getAppContext()
    // Without an application context nothing is read and the euro-only fallback stays.
    context?.let { ctx ->
      val shared = ctx.getSharedPreferences(currencyPreferenceKey, Context.MODE_PRIVATE)
      var models = arrayListOf<CurrencySouceListViewRowModel>()
      for (item in currencies) {
        val code = item.code
        // Only stored codes are loaded, so the zero default is never used; with only USD and GBP
        // stored, the array holds just those two.
        if (shared.contains(code)) {
          val value = shared.getFloat(code, 0f)
          models.add(CurrencySouceListViewRowModel(item, value.toDouble()))
        }
      }

      // An empty cache must not replace the fallback with an empty array.
      if (models.size > 0)
        currenciesModelsArray = models.toTypedArray()
    }

  }

  private fun saveRates() {
    val context = LocalPriceConverterApplication.getAppContext()
    context?.let { ctx ->
      val shared = ctx.getSharedPreferences(currencyPreferenceKey, Context.MODE_PRIVATE)
      val edit = shared.edit()
      // Every current model is written, EUR included; stored codes missing from the array keep
      // their old values.
      for (model in currenciesModelsArray!!) {
        edit.putFloat(model.source.code, model.value.toFloat())
      }
      edit.apply()
      edit.commit()
    }
  }

  fun getEurCurrencySource() = CurrencySource(R.string.eur, R.string.eur_short, "EUR")
  fun getEurModel() = CurrencySouceListViewRowModel(getEurCurrencySource(), 1.0)

  fun createCurrencyArray(rates: LinkedHashMap<String, String>, currencies: Array<CurrencySource>): Array<CurrencySouceListViewRowModel> {
    val objects = currencies.map { source ->
      val code = source.code
      // EUR always gets 1.0 and is never read from the response.
      if (code == "EUR") {
        getEurModel()
      } else {
        if (rates.containsKey(code)) {
          val currencyRate = rates[code]
          val currencyRateAmount = formatter.toApiDouble(currencyRate)
          // A rate the formatter cannot convert gives null and drops the currency; with AUD, EUR
          // and USD supported and rates holding only USD, the result is EUR then USD.
          currencyRateAmount?.let { amount ->
            CurrencySouceListViewRowModel(source, amount.toDouble())
          }
        } else {
          null
        }
      }
    }.filterNotNull()

    return objects.toTypedArray()
  }

  /**
   * Throws NoSuchElementException for an unknown code, while getOrNull returns null.
   */
  fun get(id: String): CurrencySouceListViewRowModel = currenciesModelsArray!!.first { it.source.code == id }
  fun getOrNull(id: String): CurrencySouceListViewRowModel? = currenciesModelsArray!!.firstOrNull { it.source.code == id }

}
