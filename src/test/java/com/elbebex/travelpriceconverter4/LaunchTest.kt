/*
 * Checks the main screen's first state and the disclaimer dialog, launching MainActivity2 directly
 * without waiting for rates. Acceptance is read from the General preferences by whether the
 * Disclaimer key exists, whatever its value.
 */
package com.elbebex.travelpriceconverter4

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * setup() drives the activity through create, start and resume, so anything shown while
     * starting is already up.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    private fun disclaimerAccepted() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("General", Context.MODE_PRIVATE).contains("Disclaimer")

    @Test
    fun opensWithToolbarEqualPricesAndHiddenPanels() {
        val activity = launch()
        assertNotNull(activity.supportActionBar)
        assertEquals("1", activity.findViewById<TextView>(R.id.foreignPriceEditText).text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.domesticPriceEditText).text.toString())
        for (panel in listOf(R.id.foreignUnitsPanel, R.id.domesticUnitsPanel, R.id.priceAndValuePanel, R.id.feesPanel)) {
            assertEquals(View.GONE, activity.findViewById<View>(panel).visibility)
        }
    }

    @Test
    fun disclaimerOkIsRememberedForTheNextLaunch() {
        launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Disclaimer", shadowOf(dialog).title)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.disclaimer_text), shadowOf(dialog).message)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs what the main looper has queued, so anything the click posted has run before the
        // preference is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(disclaimerAccepted())
        launch()
        // No new dialog was shown on the second launch: the latest one is still the accepted
        // instance.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun disclaimerClosedWithoutOkShowsAgain() {
        launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(disclaimerAccepted())
        launch()
        // Canceling leaves no Disclaimer key, so the next launch builds and shows a new dialog.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
