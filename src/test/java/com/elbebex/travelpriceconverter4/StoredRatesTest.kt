/*
 * Seeds three rates into the Currencies preferences, then checks that the engine holds exactly
 * those and that both currency buttons are enabled.
 */
package com.elbebex.travelpriceconverter4

import android.content.Context
import android.widget.Button
import com.elbebex.travelpriceconverter4.Core.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A later start in a JVM of its own, with no rates server: the rates saved before are used. */
@RunWith(RobolectricTestRunner::class)
class StoredRatesTest {
    @Test
    fun laterStartWithTheServerDownLoadsTheStoredRates() {
        // commit() writes synchronously, so the values are stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Currencies", Context.MODE_PRIVATE).edit()
            .putFloat("USD", 1.25f).putFloat("EUR", 1f).putFloat("GBP", 0.75f).commit()

        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

        // Saved in the order USD, EUR, GBP but listed by code.
        assertEquals("EUR GBP USD", Engine.currency.currenciesModelsArray!!.joinToString(" ") { it.source.code })
        // Read back as a double from the stored float; 1.25 is exact in binary, so a zero delta
        // holds.
        assertEquals(1.25, Engine.currency.get("USD").value, 0.0)
        assertTrue(activity.findViewById<Button>(R.id.foreignCurrencyButton).isEnabled)
        assertTrue(activity.findViewById<Button>(R.id.domesticCurrencyButton).isEnabled)
    }
}
