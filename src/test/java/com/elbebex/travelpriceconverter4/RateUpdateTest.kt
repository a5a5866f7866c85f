package com.elbebex.travelpriceconverter4

import android.content.Context
import android.widget.Button
import com.elbebex.travelpriceconverter4.Core.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.FixerRatesServer

/** The first start of the app in this JVM: the rates are fetched once, when the engine starts. */
@RunWith(RobolectricTestRunner::class)
class RateUpdateTest {
    @Test
    fun ratesFetchedAtStartAreKeptSavedAndEnableTheCurrencyButtons() {
        // Bound but not serving yet: the request waits (within OkHttp's 10 s read timeout) until the
        // buttons have been checked.
        val server = RatesStandIn.pointFixerAt(FixerRatesServer())
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val buttons = listOf(R.id.foreignCurrencyButton, R.id.domesticCurrencyButton).map { activity.findViewById<Button>(it) }
        assertFalse(buttons.any { it.isEnabled })

        server.start()
        RatesStandIn.awaitRates()

        val models = Engine.currency.currenciesModelsArray!!
        assertEquals(
            "AUD BGN BRL CAD CHF CNY CZK DKK EUR GBP HKD HRK HUF IDR ILS INR JPY KRW MXN MYR NOK NZD PHP PLN RON RUB SEK SGD THB TRY USD ZAR",
            models.joinToString(" ") { it.source.code })
        assertEquals(1.0, Engine.currency.get("EUR").value, 0.0)
        assertEquals(1.0832, Engine.currency.get("USD").value, 1e-9)
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("Currencies", Context.MODE_PRIVATE)
        assertEquals(models.map { it.source.code }.toSet(), saved.all.keys)
        assertEquals(162.08f, saved.getFloat("JPY", 0f))
        assertTrue(buttons.all { it.isEnabled })
    }
}
