package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
    private val main = RatesStandIn.launch().get()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun type(id: Int, value: String) = main.findViewById<EditText>(id).setText(value)

    @Test
    fun currencyPickerListsFiltersAndReturnsTheChosenCode() {
        main.findViewById<Button>(R.id.domesticCurrencyButton).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(CurrencySelectActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(CurrencySelectActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.findViewById<ListView>(R.id.unitsListView)
        val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView

        fun rows() = (0 until list.adapter.count).map { position ->
            val row = list.adapter.getView(position, null, list) as ViewGroup
            (0 until row.childCount).joinToString(" | ") { (row.getChildAt(it) as TextView).text }
        }
        assertEquals(32, rows().size)
        assertEquals("US Dollar | USD | 1.0832 USD per 1 EUR", rows()[30])
        search.setQuery("jpy", false)
        assertEquals(listOf("Japanese Yen | JPY | 162.08 JPY per 1 EUR"), rows())
        search.setQuery("POUND", false)
        assertEquals(listOf("British Pound | GBP | 0.8507 GBP per 1 EUR"), rows())
        search.setQuery("", false)
        assertEquals(32, rows().size)

        search.setQuery("yen", false)
        shadowOf(list).performItemClick(0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("JPY", shadowOf(picker).resultIntent.getStringExtra("Id"))
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("JPY", text(R.id.domesticCurrencyButton))
        assertEquals("162.08", text(R.id.domesticPriceEditText))

        main.findViewById<Button>(R.id.foreignCurrencyButton).performClick()
        val foreignRequest = shadowOf(main).nextStartedActivityForResult.intent
        val back = Robolectric.buildActivity(CurrencySelectActivity::class.java, foreignRequest).setup().get()
        back.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
        shadowOf(main).receiveResult(foreignRequest, Activity.RESULT_CANCELED, shadowOf(back).resultIntent)
        assertEquals("EUR", text(R.id.foreignCurrencyButton))
        assertEquals("162.08", text(R.id.domesticPriceEditText))
    }

    @Test
    fun domesticPriceIsForeignPriceTimesRateRatioRoundedUpToCents() {
        main.selectForeignCurrency("GBP")
        main.selectDomesticCurrency("USD")
        type(R.id.foreignPriceEditText, "10")
        assertEquals("12.74", text(R.id.domesticPriceEditText)) // 10 x 1.0832 / 0.8507 = 12.7330...
        main.selectForeignCurrency("EUR")
        type(R.id.foreignPriceEditText, "2.5")
        assertEquals("2.71", text(R.id.domesticPriceEditText)) // 2.708
        main.selectDomesticCurrency("EUR")
        assertEquals("2.5", text(R.id.domesticPriceEditText))
        type(R.id.foreignPriceEditText, "")
        assertEquals("0", text(R.id.domesticPriceEditText))
        type(R.id.foreignPriceEditText, "abc")
        assertEquals("0", text(R.id.domesticPriceEditText))
    }

    @Test
    fun feesAddPercentAndFixedFeeWhileChecked() {
        type(R.id.foreignPriceEditText, "100")
        type(R.id.additionalPartialFeeEditText, "2")
        type(R.id.additionalFixedFeeEditText, "1.5")
        assertEquals("100", text(R.id.domesticPriceEditText))

        val fees = main.findViewById<CheckBox>(R.id.additionalFeesCheckbox)
        fees.performClick()
        assertEquals(View.VISIBLE, main.findViewById<LinearLayout>(R.id.feesPanel).visibility)
        assertEquals("103.5", text(R.id.domesticPriceEditText))
        main.selectDomesticCurrency("USD")
        assertEquals("111.99", text(R.id.domesticPriceEditText)) // 108.32 + 2.1664 + 1.5
        type(R.id.additionalPartialFeeEditText, "")
        assertEquals("109.82", text(R.id.domesticPriceEditText))

        fees.performClick()
        assertEquals(View.GONE, main.findViewById<LinearLayout>(R.id.feesPanel).visibility)
        assertEquals("108.32", text(R.id.domesticPriceEditText))
    }
}
