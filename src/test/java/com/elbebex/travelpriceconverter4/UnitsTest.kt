/*
 * Covers the unit comparison, swap, clipboard, title panel and recreation on the main screen, plus
 * unit titles and the per-unit number format. Each test gets its own ActivityController from
 * RatesStandIn.launch. main reads the controller's current activity through a getter, so after
 * recreate() it points at the new instance. Units are chosen through the picker helpers or
 * MainActivity2's select methods, and values are typed straight into the edit texts.
 */
package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.elbebex.travelpriceconverter4.Core.Conversions.Currencies.CurrencyFormatter
import com.elbebex.travelpriceconverter4.Core.Engine
import com.elbebex.travelpriceconverter4.Core.ProductUnitType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UnitsTest {
    private val controller = RatesStandIn.launch()
    private val main get() = controller.get()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun type(id: Int, value: String) = main.findViewById<EditText>(id).setText(value)
    private fun visibility(id: Int) = main.findViewById<View>(id).visibility

    @Test
    fun unitsComparisonConvertsUnitsAndShowsPricePerUnit() {
        val units = main.findViewById<CheckBox>(R.id.unitsCheckBox)
        // One checkbox shows all three unit panels together and hides them again.
        units.performClick()
        for (panel in listOf(R.id.foreignUnitsPanel, R.id.domesticUnitsPanel, R.id.priceAndValuePanel)) {
            assertEquals(View.VISIBLE, visibility(panel))
        }
        main.selectForeignUnit("MILE")
        main.selectDomesticUnit("KILOMETRE")
        type(R.id.foreignPriceEditText, "10")
        type(R.id.foreignUnitsEditText, "1000")
        // 1000 mi at 1.609344 km each.
        assertEquals("1609.344", text(R.id.domesticUnitsEditText))
        // 10 EUR over 1609.344 km is about 0.0062 EUR per km, shown with two decimals as 0.01,
        // while the inverse 1609.344 / 10 keeps all its decimals.
        assertEquals("0.01 EUR/km", text(R.id.domesticPricePerValueTextView))
        assertEquals("160.9344 km/EUR", text(R.id.domesticUnitsPerCVTextView))

        units.performClick()
        for (panel in listOf(R.id.foreignUnitsPanel, R.id.domesticUnitsPanel, R.id.priceAndValuePanel)) {
            assertEquals(View.GONE, visibility(panel))
        }
    }

    @Test
    fun perUnitLabelKeepsGroupingApartFromTheDecimalPointInAGermanLocale() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // The grouping comma and decimal point stay as shown even where the default locale
            // swaps them; the default is restored in finally, so later tests in this JVM are
            // unaffected.
            assertEquals("1,234.5", CurrencyFormatter().toUPCVString(1234.5))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun unitPickerListsFiltersAndReturnsTheChosenUnit() {
        val (request, picker) = openPicker(main, R.id.foreignUnitsButton, UnitsSelectActivity::class.java)
        assertEquals(Engine.conversion.units.size, rows(picker).size)
        assertEquals("Quantity | Piece | pcs", rows(picker)[0])
        // Searching matches the unit type (TORQUE), the short name (km/h) and the title (Knot), in
        // any case.
        search(picker, "TORQUE")
        assertEquals(listOf("Newton metre", "Foot-pound force", "Inch-pound force"), rows(picker).map { it.split(" | ")[1] })
        search(picker, "km/h")
        assertEquals(listOf("Speed | Kilometres per hour | km/h"), rows(picker))
        search(picker, "Knot")
        assertEquals(listOf("Speed | Knot | kn"), rows(picker))
        search(picker, "")
        assertEquals(Engine.conversion.units.size, rows(picker).size)

        search(picker, "knot")
        choose(main, request, picker, 0)
        // The result extra carries the unit's id, KNOT, not its short name.
        assertEquals("KNOT", shadowOf(picker).resultIntent.getStringExtra("Id"))
        assertEquals("kn", text(R.id.foreignUnitsButton))
        // Choosing a foreign unit also moves the domestic unit to that same unit, so both sides
        // share a type.
        assertEquals("kn", text(R.id.domesticUnitsButton))

        val (domesticRequest, speeds) = openPicker(main, R.id.domesticUnitsButton, UnitsSelectActivity::class.java)
        // The domestic picker then offers only units of the foreign unit's type, the five speeds.
        assertEquals(listOf("km/h", "mph", "m/s", "ft/s", "kn"), rows(speeds).map { it.split(" | ")[2] })
        choose(main, domesticRequest, speeds, 0)
        assertEquals("km/h", text(R.id.domesticUnitsButton))
        // 1 kn is 1.852 km/h; the double is shown unrounded, so its floating-point error is
        // visible.
        assertEquals("1.851999999999984", text(R.id.domesticUnitsEditText))

        val (foreignRequest, back) = openPicker(main, R.id.foreignUnitsButton, UnitsSelectActivity::class.java)
        // Back leaves both unit buttons as they were.
        assertEquals(Activity.RESULT_CANCELED, leave(main, foreignRequest, back))
        assertEquals("kn", text(R.id.foreignUnitsButton))
        assertEquals("km/h", text(R.id.domesticUnitsButton))
    }

    @Test
    fun swapExchangesPricesUnitTypesAndUnitValues() {
        main.selectDomesticCurrency("USD")
        main.selectForeignUnit("MILE")
        main.selectDomesticUnit("KILOMETRE")
        type(R.id.foreignPriceEditText, "10")
        type(R.id.foreignUnitsEditText, "2")
        // 10 x 1.0832 = 10.832, rounded up to 10.84; 2 mi is 3.218688 km.
        assertEquals("10.84", text(R.id.domesticPriceEditText))
        assertEquals("3.218688", text(R.id.domesticUnitsEditText))

        // The prices and unit values trade places and the units swap, but the currencies do not:
        // the new domestic price is recomputed from 10.84 at the same EUR-to-USD rate.
        main.findViewById<ImageButton>(R.id.swapButton).performClick()
        assertEquals("10.84", text(R.id.foreignPriceEditText))
        assertEquals("11.75", text(R.id.domesticPriceEditText)) // 10.84 x 1.0832 = 11.74...
        assertEquals("km", text(R.id.foreignUnitsButton))
        assertEquals("mi", text(R.id.domesticUnitsButton))
        assertEquals("3.218688", text(R.id.foreignUnitsEditText))
        assertEquals("2", text(R.id.domesticUnitsEditText))
    }

    @Test
    fun copyButtonsPutDomesticValuesOnTheClipboard() {
        type(R.id.foreignPriceEditText, "12.5")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        main.findViewById<Button>(R.id.copyDomesticPriceButton).performClick()
        // The domestic price equals the typed 12.5 because both sides use the same currency.
        assertEquals("12.5", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Price value copied to your Clipboard", ShadowToast.getTextOfLatestToast())

        main.selectForeignUnit("KILOGRAM")
        main.selectDomesticUnit("GRAM")
        main.findViewById<Button>(R.id.copyDomesticUnitsButton).performClick()
        // The default foreign units value of 1 kg becomes 1000 g, and that is what is copied.
        assertEquals("1000", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Units value copied to your Clipboard", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun titleCheckBoxShowsAndHidesTheTitlePanel() {
        val title = main.findViewById<CheckBox>(R.id.titleCheckBox)
        title.performClick()
        assertEquals(View.VISIBLE, visibility(R.id.titlePanel))
        title.performClick()
        assertEquals(View.GONE, visibility(R.id.titlePanel))
    }

    @Test
    fun selectionsSurviveRecreation() {
        main.selectForeignCurrency("GBP")
        main.selectDomesticCurrency("USD")
        main.selectForeignUnit("MILE")
        main.selectDomesticUnit("KILOMETRE")
        type(R.id.foreignUnitsEditText, "2")
        // recreate() destroys and rebuilds the activity; the checks below confirm that currencies,
        // units and the typed units value come back and are converted again.
        controller.recreate()

        assertEquals("GBP", text(R.id.foreignCurrencyButton))
        assertEquals("USD", text(R.id.domesticCurrencyButton))
        assertEquals("mi", text(R.id.foreignUnitsButton))
        assertEquals("km", text(R.id.domesticUnitsButton))
        assertEquals("1.28", text(R.id.domesticPriceEditText)) // 1 x 1.0832 / 0.8507
        // The price 1.2733 shows rounded up to 1.28, and 2 mi again reads 3.218688 km.
        assertEquals("3.218688", text(R.id.domesticUnitsEditText))
    }

    @Test
    fun unitTypeTitlesComeFromTheUnitsOwnStrings() {
        val context = RuntimeEnvironment.getApplication()
        // A unit type's title and a unit's short id both come from the unit's own string
        // resources, as the KVA and BTU_S lookups show.
        assertEquals("Kilovolt-ampere", ProductUnitType(Engine.conversion.get("KVA")).getTitle(context))
        assertEquals("kVA", context.getString(Engine.conversion.get("KVA").source.shortId))
        assertEquals("BTU per second", ProductUnitType(Engine.conversion.get("BTU_S")).getTitle(context))
    }
}
