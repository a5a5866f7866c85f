/*
 * Tests currency choice and price conversion on the main screen. Each test gets a fresh
 * MainActivity2 from RatesStandIn.launch, which returns only once the server's rates are loaded.
 * Pickers are opened, read and driven through openPicker, rows, search, choose and leave, which
 * also hand the picker's result back to the main screen.
 */
package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
    private val main = RatesStandIn.launch().get()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun type(id: Int, value: String) = main.findViewById<EditText>(id).setText(value)

    @Test
    fun currencyPickerListsFiltersAndReturnsTheChosenCode() {
        val (request, picker) = openPicker(main, R.id.domesticCurrencyButton, CurrencySelectActivity::class.java)
        // One row per loaded currency in code order, so USD is the 31st.
        assertEquals(32, rows(picker).size)
        assertEquals("US Dollar | USD | 1.0832 USD per 1 EUR", rows(picker)[30])
        // The filter ignores case and matches the name as well as the code, as jpy and POUND show;
        // an empty query brings all rows back.
        search(picker, "jpy")
        assertEquals(listOf("Japanese Yen | JPY | 162.08 JPY per 1 EUR"), rows(picker))
        search(picker, "POUND")
        assertEquals(listOf("British Pound | GBP | 0.8507 GBP per 1 EUR"), rows(picker))
        search(picker, "")
        assertEquals(32, rows(picker).size)

        search(picker, "yen")
        choose(main, request, picker, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("JPY", shadowOf(picker).resultIntent.getStringExtra("Id"))
        assertEquals("JPY", text(R.id.domesticCurrencyButton))
        // The foreign price of 1 EUR now reads 162.08 in JPY.
        assertEquals("162.08", text(R.id.domesticPriceEditText))

        val (foreignRequest, back) = openPicker(main, R.id.foreignCurrencyButton, CurrencySelectActivity::class.java)
        // Back yields RESULT_CANCELED, and the main screen keeps both its foreign currency and the
        // converted price.
        assertEquals(Activity.RESULT_CANCELED, leave(main, foreignRequest, back))
        assertEquals("EUR", text(R.id.foreignCurrencyButton))
        assertEquals("162.08", text(R.id.domesticPriceEditText))
    }

    @Test
    fun domesticPriceIsForeignPriceTimesRateRatioRoundedUpToCents() {
        main.selectForeignCurrency("GBP")
        main.selectDomesticCurrency("USD")
        type(R.id.foreignPriceEditText, "10")
        // Rounded up, not to the nearest cent: 12.733 becomes 12.74.
        assertEquals("12.74", text(R.id.domesticPriceEditText)) // 10 x 1.0832 / 0.8507 = 12.7330...
        main.selectForeignCurrency("EUR")
        type(R.id.foreignPriceEditText, "2.5")
        assertEquals("2.71", text(R.id.domesticPriceEditText)) // 2.708
        main.selectDomesticCurrency("EUR")
        // The same currency on both sides gives the typed price unchanged; an empty foreign price
        // counts as zero.
        assertEquals("2.5", text(R.id.domesticPriceEditText))
        type(R.id.foreignPriceEditText, "")
        assertEquals("0", text(R.id.domesticPriceEditText))
    }

    @Test
    fun feesAddPercentAndFixedFeeWhileChecked() {
        type(R.id.foreignPriceEditText, "100")
        type(R.id.additionalPartialFeeEditText, "2")
        type(R.id.additionalFixedFeeEditText, "1.5")
        // Fees typed while the box is unchecked leave the price alone.
        assertEquals("100", text(R.id.domesticPriceEditText))

        val fees = main.findViewById<CheckBox>(R.id.additionalFeesCheckbox)
        fees.performClick()
        assertEquals(View.VISIBLE, main.findViewById<LinearLayout>(R.id.feesPanel).visibility)
        // 100 + 2% of 100 + 1.5 = 103.5.
        assertEquals("103.5", text(R.id.domesticPriceEditText))
        main.selectDomesticCurrency("USD")
        assertEquals("111.99", text(R.id.domesticPriceEditText)) // 108.32 + 2.1664 + 1.5
        type(R.id.additionalPartialFeeEditText, "")
        // With the percent field empty only the fixed fee applies: 108.32 + 1.5.
        assertEquals("109.82", text(R.id.domesticPriceEditText))

        fees.performClick()
        assertEquals(View.GONE, main.findViewById<LinearLayout>(R.id.feesPanel).visibility)
        // Unchecking drops both fees from the price.
        assertEquals("108.32", text(R.id.domesticPriceEditText))
    }
}
