/*
 * Converts a foreign price, plus optional fees, into a domestic currency and a foreign quantity
 * into domestic units, then shows price-per-unit and units-per-currency ratios. Text watchers on
 * the input fields call updateDomesticPrice or updateDomesticUnits; each parses its field,
 * multiplies by a rate taken from the current Engine selections, stores the result in
 * DomesticPrice or DomesticUnitsValue and refreshes the ratios. The four selection fields change
 * through picker activities, launched with ActivitySelect ordinals as request codes and decoded in
 * onActivityResult. Those selections survive recreation as key strings in the Bundle. The currency
 * buttons stay disabled until a rates event arrives; that subscription is removed in onDestroy.
 */
package com.elbebex.travelpriceconverter4

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.elbebex.travelpriceconverter4.Core.Conversions.Currencies.CurrencySouceListViewRowModel
import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSouceListViewRowModel
import com.elbebex.travelpriceconverter4.Core.Engine
import com.elbebex.travelpriceconverter4.Core.Event
import com.elbebex.travelpriceconverter4.Core.api.models.CurrencyResponse

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class MainActivity2 : AppCompatActivity() {

    /**
     * Last computed domestic price with fees included, or null before the first
     * updateDomesticPrice; the ratio text is shown only once both this and DomesticUnitsValue are
     * set.
     */
    var DomesticPrice: Double? = null
    var DomesticUnitsValue: Double? = null

    /**
     * Both sides start on the same first unit, so the initial unit rate is that unit's toBase
     * times its own fromBase.
     */
    internal var ForeignUnits: UnitSouceListViewRowModel = Engine.conversion.units.first()
    internal var DomesticUnits: UnitSouceListViewRowModel = Engine.conversion.units.first()

    /**
     * Both sides start on the same EUR model, so getConversionRate initially divides that model's
     * value by itself.
     */
    internal var ForeignCurrency: CurrencySouceListViewRowModel = Engine.currency.getEurModel()
    internal var DomesticCurrency: CurrencySouceListViewRowModel = Engine.currency.getEurModel()

    /**
     * Only unit keys and currency codes are written; onRestoreInstanceState looks them up again
     * through Engine, and the numbers are recomputed from them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(foreignUnitsKey, ForeignUnits.source.key)
        outState.putString(domesticUnitsKey, DomesticUnits.source.key)

        outState.putString(foreignCurrencyKey, ForeignCurrency.source.code)
        outState.putString(domesticCurrencyKey, DomesticCurrency.source.code)
    }







    /**
     * Runs after onCreate has already built the UI with default selections, so each key found here
     * replaces a default, and its button text is then refreshed. Units are looked up with get, but
     * currencies use getOrNull, so an unknown currency code leaves that side's current currency in
     * place.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val manager = Engine.conversion

        savedInstanceState.getString(foreignUnitsKey)?.let{ ForeignUnits = manager.get(it)};
        savedInstanceState.getString(domesticUnitsKey)?.let { DomesticUnits = manager.get(it)};

        // Re-registers both unit button listeners and rewrites both button texts from the restored
        // unit selections.
        initUnitsTypesUI()

        val currencyManager = Engine.currency

        savedInstanceState.getString(foreignCurrencyKey)?.let { currencyManager.getOrNull(it)?.let {
            ForeignCurrency = it
            updateForeignCurrencyUI()
        }};

        savedInstanceState.getString(domesticCurrencyKey)?.let { currencyManager.getOrNull(it)?.let {
            DomesticCurrency = it
            updateDomesticCurrencyUI()
        }};

        // Recomputes both results so the displayed numbers match the restored selections.
        updateDomesticValues()
    }

    /**
     * Bundle keys, shared by onSaveInstanceState and onRestoreInstanceState, so the two methods
     * must use the same strings.
     */
    val foreignUnitsKey = "ForeignUnits"
    val domesticUnitsKey = "DomesticUnits"
    val foreignCurrencyKey = "ForeignCurrency"
    val domesticCurrencyKey = "DomesticCurrency"



    /**
     * Preferences file name and the key whose mere presence records that the disclaimer was
     * accepted.
     */
    val generalSettingsKey = "General"
    val disclaimerKey = "Disclaimer"


    /**
     * The layout must be set before checkDisclaimer and initOptionalUI, because every later step
     * finds its views by id in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        setSupportActionBar(findViewById(R.id.toolbar))

        checkDisclaimer()

        initOptionalUI()
    }


    /**
     * Kept so that onDestroy can remove the same lambda instance it added; it stays null when
     * enough rates were already available at setup.
     */
    private var ratesHandler: ((Event<CurrencyResponse>, CurrencyResponse) -> Unit)? = null

    /**
     * Unsubscribes from the Engine event so it no longer calls back into this activity's buttons
     * after destruction.
     */
    override fun onDestroy() {
        ratesHandler?.let { Engine.currency.fixer.onCurrencyResponse -= it }
        super.onDestroy()
    }

    /**
     * Checks only that the key exists, not its value; without it the disclaimer dialog is shown on
     * every launch.
     */
    fun checkDisclaimer(){
        val context = applicationContext
        val sharedPref = context.getSharedPreferences(generalSettingsKey, Context.MODE_PRIVATE)
        if (sharedPref.contains(disclaimerKey))
            return
        showDisclaimer(sharedPref)
    }

    /**
     * Only the OK button writes the key. Cancelling with back or an outside tap is allowed and
     * leaves the key absent, so checkDisclaimer shows the dialog again next time.
     */
    fun showDisclaimer(preferences: SharedPreferences){
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.disclaimer_text)
        builder.setTitle(R.string.disclaimer_title)
        builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, _ ->
            val editor = preferences.edit()
            editor.putBoolean(disclaimerKey, true)
            editor.apply()
            editor.commit()
        })
        builder.setCancelable(true)
        builder.create().show()
    }




    /**
     * Order matters here: initEditBoxes sets the inputs to "1", which fires the watchers and fills
     * DomesticPrice and DomesticUnitsValue. initDomesticPricePerValue then hides the ratio views
     * and shows them again because both values already exist.
     */
    fun initOptionalUI(){
        initCheckBoxes()
        initEditBoxes()
        findViewById<ImageButton>(R.id.swapButton).setOnClickListener{ swapSides() }
        initUnitsTypesUI()
        initCurrenciesUI()
        initDomesticPricePerValue()
        initCopyButtons()
    }

    /**
     * Copies the current displayed text of each domestic result field, not the stored Double.
     */
    fun initCopyButtons() {
        findViewById<Button>(R.id.copyDomesticPriceButton).setOnClickListener { view ->
            val field = findViewById<TextView>(R.id.domesticPriceEditText)
            copyText(field.text.toString(), "Price")
        }

        findViewById<Button>(R.id.copyDomesticUnitsButton).setOnClickListener { view ->
            val field = findViewById<TextView>(R.id.domesticUnitsEditText)
            copyText(field.text.toString(), "Units")
        }
    }

    /**
     * The key is used both as the clip label and in the confirmation toast text.
     */
    fun copyText(value: String, key: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(key, value)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "$key value copied to your Clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides both ratio views; updatePricePerValue makes them visible only once both domestic
     * values are known.
     */
    fun initDomesticPricePerValue(){
        findViewById<TextView>(R.id.domesticPricePerValueTextView).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.domesticUnitsPerCVTextView).visibility = View.INVISIBLE
        updatePricePerValue()
    }

    fun updatePricePerValue(){
        updateDomesticPricePerValue()
    }

    /**
     * Example: price 10.0 and units 4.0 give 2.5 currency per unit and 0.4 units per currency. A
     * zero price or unit count makes the other ratio an infinite Double rather than throwing.
     */
    fun updateDomesticPricePerValue(){
        val price = DomesticPrice
        val units = DomesticUnitsValue
        if (price == null || units == null)
            return
        val formatter = Engine.currency.formatter
        val ppv = price / units
        val upcv = units / price
        val upcvString = formatter.toUPCVString(upcv)
        val ppvString = formatter.toPriceString(ppv)
        // The labels read as "CODE/unit" and "unit/CODE", taken from the current domestic
        // selections.
        val currency = DomesticCurrency.source.code
        val unitsTitle = getString(DomesticUnits.source.shortId)

        val ppvTextView = findViewById<TextView>(R.id.domesticPricePerValueTextView)
        ppvTextView.text ="$ppvString $currency/$unitsTitle"
        ppvTextView.visibility = View.VISIBLE

        val upcvTextView = findViewById<TextView>(R.id.domesticUnitsPerCVTextView)
        upcvTextView.text ="$upcvString $unitsTitle/$currency"
        upcvTextView.visibility = View.VISIBLE
    }






    /**
     * Each picker uses its ActivitySelect ordinal as the request code, which onActivityResult maps
     * back with values()[requestCode].
     */
    fun initCurrenciesUI(){
        val foreignCurrencyButton = findViewById<Button>(R.id.foreignCurrencyButton)
        foreignCurrencyButton.setOnClickListener{ view ->
            val intent = Intent(this, CurrencySelectActivity::class.java)
            startActivityForResult(intent, ActivitySelect.FOREIGN_CURRENCY.ordinal)
        }

        updateForeignCurrencyUI()

        val domesticCurrencyButton = findViewById<Button>(R.id.domesticCurrencyButton)
        domesticCurrencyButton.setOnClickListener{ view ->
            val intent = Intent(this, CurrencySelectActivity::class.java)
            startActivityForResult(intent, ActivitySelect.DOMESTIC_CURRENCY.ordinal)
        }

        updateDomesticCurrencyUI()

        val manager = Engine.currency
        val values = manager.currenciesModelsArray
        // If the currency models are missing or fewer than two, both selectors are disabled until
        // the next rates event.
        if (values == null || values.size < 2){
            foreignCurrencyButton.isEnabled = false
            domesticCurrencyButton.isEnabled = false
            // Re-enable the selectors once the currency rates have arrived; onDestroy removes it.
            ratesHandler = { _, _ ->
                foreignCurrencyButton.isEnabled = true
                domesticCurrencyButton.isEnabled = true
            }
            // The handler re-enables both buttons on any response, whatever its contents.
            manager.fixer.onCurrencyResponse += ratesHandler!!
        }
    }

    fun updateForeignCurrencyUI(){
        val foreignCurrencyButton = findViewById<Button>(R.id.foreignCurrencyButton)
        foreignCurrencyButton.text = ForeignCurrency.source.code
    }

    fun updateDomesticCurrencyUI(){
        val domesticCurrencyButton = findViewById<Button>(R.id.domesticCurrencyButton)
        domesticCurrencyButton.text = DomesticCurrency.source.code
    }



    /**
     * Both buttons open the same picker. The request code alone tells onActivityResult which side
     * to update.
     */
    fun initUnitsTypesUI(){
        val foreignUnitsButton = findViewById<Button>(R.id.foreignUnitsButton)
        foreignUnitsButton.setOnClickListener{ view ->
            val intent = Intent(this, UnitsSelectActivity::class.java)
            startActivityForResult(intent, ActivitySelect.FOREIGN_UNITS.ordinal)
        }


        val domesticUnitsButton = findViewById<Button>(R.id.domesticUnitsButton)
        domesticUnitsButton.setOnClickListener { view ->
            val intent = Intent(this, UnitsSelectActivity::class.java)
            // Only the domestic picker receives the foreign unit's group key as the "group" extra.
            intent.putExtra("group", ForeignUnits.group.key)
            startActivityForResult(intent, ActivitySelect.DOMESTIC_UNITS.ordinal)
        }

        updateUnitsTypesUI()
    }



    /**
     * The watchers are attached before setText("1"), so the default text immediately triggers the
     * first conversion.
     */
    fun initEditBoxes(){
        initDomesticEditBoxes()

        val foreignPriceEditText = findViewById<EditText>(R.id.foreignPriceEditText)
        foreignPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateDomesticPrice()
            }
        })
        // Default foreign price of 1, so the domestic price first shows the bare exchange rate.
        foreignPriceEditText.setText("1")

        val foreignUnitsEditText = findViewById<EditText>(R.id.foreignUnitsEditText)
        foreignUnitsEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateDomesticUnits()
            }
        })
        foreignUnitsEditText.setText("1")

        // Fee fields also recompute the price; their values count only while the fees checkbox is
        // checked.
        initFeesEditBoxes()

        // Explicit recompute after all listeners exist, in case neither watcher fired.
        updateDomesticValues()
    }

     /**
      * Each step ends in updateDomesticPricePerValue, so the ratios are refreshed twice.
      */
     fun updateDomesticValues() {
        updateDomesticPrice()
        updateDomesticUnits()
    }

    fun initDomesticEditBoxes(){
        findViewById<TextView>(R.id.domesticPriceEditText).isEnabled = true
        findViewById<TextView>(R.id.domesticUnitsEditText).isEnabled = true
    }

    fun initFeesEditBoxes(){
        val additionalFixedFeeEditText = findViewById<EditText>(R.id.additionalFixedFeeEditText)
        additionalFixedFeeEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateDomesticPrice()
            }
        })

        val additionalPartialFeeEditText = findViewById<EditText>(R.id.additionalPartialFeeEditText)
        additionalPartialFeeEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateDomesticPrice()
            }
        })
    }


    /**
     * Unparsable or empty input counts as 0.0. Example: foreign 20, DomesticCurrency.value 4 and
     * ForeignCurrency.value 2 give a rate of 2 and 40. With fees on, a 5 partial fee adds 2.0 and
     * a fixed fee of 1 adds 1, for 43.
     */
    fun updateDomesticPrice(){
        val foreignPriceEditText = findViewById<EditText>(R.id.foreignPriceEditText);
        val foreignPrice = foreignPriceEditText.text.toString()
        val foreignPriceDouble = parseDouble(foreignPrice)
        val convertedDomesticPrice = convertToDomesticPrice(foreignPriceDouble ?: 0.0)

        // Fees are computed on the amount already converted, so they are in the domestic currency.
        val fees = getFees(convertedDomesticPrice)

        val domesticPrice = convertedDomesticPrice + fees
        val domesticTextView = findViewById<TextView>(R.id.domesticPriceEditText)
        DomesticPrice = domesticPrice
        domesticTextView.text = Engine.currency.formatter.toPriceString(domesticPrice)
        updateDomesticPricePerValue()
    }

    fun updateDomesticUnits(){
        val foreignUnitsEditText = findViewById<EditText>(R.id.foreignUnitsEditText);
        val foreignUnits = foreignUnitsEditText.text.toString()
        val foreignUnitsDouble = parseDouble(foreignUnits)
        val domesticUnitsValue = convertToDomesticUnits(foreignUnitsDouble ?: 0.0)

        val domesticTextView = findViewById<TextView>(R.id.domesticUnitsEditText)

        // Formats with a '.' separator whatever the locale, no grouping and up to 20 fraction
        // digits, so 2.5 shows as "2.5" and 3.0 as "3".
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.decimalSeparator = '.'
        val units = DecimalFormat("#")
        units.maximumFractionDigits = 20
        units.decimalFormatSymbols = otherSymbols

        DomesticUnitsValue = domesticUnitsValue
        domesticTextView.text = units.format(domesticUnitsValue)

        updateDomesticPricePerValue()
    }

    fun convertToDomesticUnits(foreignValue: Double) : Double{
        return foreignValue * getConversionUnitsRate()
    }

    /**
     * The foreign value goes to the base unit and then from the base into the domestic unit.
     * Example: toBase 0.001 and fromBase 1 turn 1500 into 1.5.
     */
    fun getConversionUnitsRate() : Double{
        return ForeignUnits.source.toBase * DomesticUnits.source.fromBase
    }

    fun convertToDomesticPrice(foreignValue: Double) : Double{
        return foreignValue * getConversionRate()
    }

    /**
     * Ratio of the two models' values. Example: domestic 4 and foreign 2 give 2, so one foreign
     * unit converts to two domestic ones.
     */
    fun getConversionRate() : Double{
        return DomesticCurrency.value / ForeignCurrency.value
    }

    fun parseDouble(value: String): Double?{
        return try {
            val double = value.toDouble()
            Log.d("", double.toString())
            double
        }
        catch (e: NumberFormatException){
            Log.d("", "String to Float conversion error")
            null
        }
    }

    /**
     * Returns 0.0 while the fees checkbox is unchecked, whatever the fee fields contain.
     */
    fun getFees(value: Double): Double{
        val checkbox = findViewById<CheckBox>(R.id.additionalFeesCheckbox)
        if (checkbox.isChecked)
            return getPartFees(value) + getFixedFees()
        return 0.0
    }

    /**
     * The partial fee is a percentage of value. Example: fee 5 on 40.0 gives 2.0; an unparsable
     * fee gives 0.0.
     */
    fun getPartFees(value: Double):Double{
        val additionalPartialFeeEditText = findViewById<EditText>(R.id.additionalPartialFeeEditText)
        val fee = parseDouble(additionalPartialFeeEditText.text.toString()) ?: return 0.0
        return fee * value * 0.01
    }

    fun getFixedFees():Double{
        val additionalFixedFeeEditText = findViewById<EditText>(R.id.additionalFixedFeeEditText)
        return parseDouble(additionalFixedFeeEditText.text.toString()) ?: 0.0
    }




    /**
     * One units checkbox toggles both unit panels and the price/value panel. The fees checkbox
     * recomputes the price before showing or hiding its panel, so the displayed price follows the
     * checkbox state.
     */
    fun initCheckBoxes(){
        val unitsCheckBox = findViewById<CheckBox>(R.id.unitsCheckBox)
        unitsCheckBox.setOnCheckedChangeListener{ _, isChecked ->
            showUnits(isChecked)
            showPriceAndValueRelation(isChecked)
        }

        val feesCheckBox = findViewById<CheckBox>(R.id.additionalFeesCheckbox)
        feesCheckBox.setOnCheckedChangeListener{ _, isChecked ->
            updateDomesticPrice()
            showFees(isChecked)
        }

        val titleCheckBox = findViewById<CheckBox>(R.id.titleCheckBox)
        titleCheckBox.setOnCheckedChangeListener{ _, isChecked ->
            showTitle(isChecked)
        }
    }

    fun showPriceAndValueRelation(value: Boolean){
        val priceAndValueLayout = findViewById<LinearLayout>(R.id.priceAndValuePanel)
        priceAndValueLayout.visibility = if(value) View.VISIBLE else View.GONE
    }

    fun showTitle(value: Boolean){
        val titleLayout = findViewById<FrameLayout>(R.id.titlePanel)
        titleLayout.visibility = if(value) View.VISIBLE else View.GONE
    }


    /**
     * Currencies are not swapped, only the price texts, unit selections and unit texts.
     * swapUnitsTypes runs before swapUnitsValues, so the watcher fired by the new foreign units
     * text converts with the swapped units. The final updateDomesticPrice replaces the swapped-in
     * domestic price text with a freshly computed one.
     */
    private fun swapSides() {
        swapPriceValues()
        swapUnitsTypes()
        swapUnitsValues()
        updateDomesticPrice()
    }

     fun swapUnitsValues() {
        val foreignUnitsValueEditText = findViewById<EditText>(R.id.foreignUnitsEditText)
        val domesticUnitsValueEditText = findViewById<TextView>(R.id.domesticUnitsEditText)

        val foreignValue = foreignUnitsValueEditText.text
        val domesticValue = domesticUnitsValueEditText.text
        // setText on the foreign field fires its watcher, which recomputes the domestic units
        // before the next line writes the old foreign text into the domestic field.
        foreignUnitsValueEditText.setText(domesticValue)
        domesticUnitsValueEditText.setText(foreignValue)
    }

     /**
      * Exchanges the selection objects only; both button texts are refreshed, but no value is
      * recomputed here.
      */
     fun swapUnitsTypes()
    {
        val temp = ForeignUnits
        ForeignUnits = DomesticUnits
        DomesticUnits = temp
        updateUnitsTypesUI()
    }

    fun updateUnitsTypesUI(){
        updateDomesticUnitsTypeUI()
        updateForeignUnitsTypeUI()
    }

    private fun updateForeignUnitsTypeUI() {
        val foreignUnitsButton = findViewById<Button>(R.id.foreignUnitsButton)
        foreignUnitsButton.text = getUnitShortTitle(ForeignUnits)
    }

    private fun getUnitShortTitle(unit: UnitSouceListViewRowModel): String {
        return getString(unit.source.shortId)
    }

    enum class ActivitySelect{
        FOREIGN_CURRENCY,
        FOREIGN_UNITS,
        DOMESTIC_CURRENCY,
        DOMESTIC_UNITS
    }

    /**
     * Picker results without RESULT_OK or data are ignored. Every picker returns its choice in the
     * "Id" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null)
            return

        // Request codes come from the ActivitySelect ordinals passed to startActivityForResult.
        val selectCode = ActivitySelect.values()[requestCode]
        when(selectCode){
            ActivitySelect.FOREIGN_UNITS -> {
                val value = data.getStringExtra("Id")
                selectForeignUnit(value)
            }
            ActivitySelect.DOMESTIC_UNITS -> {
                val value = data.getStringExtra("Id")
                selectDomesticUnit(value)
            }
            ActivitySelect.DOMESTIC_CURRENCY -> {
                val value = data.getStringExtra("Id")
                selectDomesticCurrency(value)
            }
            ActivitySelect.FOREIGN_CURRENCY -> {
                val value = data.getStringExtra("Id")
                selectForeignCurrency(value)
            }
        }
    }

    /**
     * Uses get, unlike the getOrNull lookup used in onRestoreInstanceState.
     */
    fun selectDomesticCurrency(id: String){
        DomesticCurrency = Engine.currency.get(id)
        updateDomesticCurrencyUI()
        updateDomesticPrice()
    }

    fun selectForeignCurrency(id: String){
        ForeignCurrency = Engine.currency.get(id)
        updateForeignCurrencyUI()
        updateDomesticPrice()
    }

    /**
     * After a new foreign unit, verifyUnitConversion may replace the domestic unit before the
     * units are recomputed.
     */
    fun selectForeignUnit(id: String) {
        ForeignUnits = Engine.conversion.get(id)
        updateForeignUnitsTypeUI()
        verifyUnitConversion();
        updateDomesticUnits()
    }

    /**
     * If the two units belong to different groups, the domestic side takes the foreign unit
     * itself, so the unit rate becomes that unit's toBase times fromBase.
     */
    fun verifyUnitConversion(){
        if (ForeignUnits.group.key == DomesticUnits.group.key)
            return
        DomesticUnits = ForeignUnits
        updateDomesticUnitsTypeUI()
    }

    /**
     * No group check is made here, unlike selectForeignUnit.
     */
    fun selectDomesticUnit(id: String) {
        DomesticUnits = Engine.conversion.get(id)
        updateDomesticUnitsTypeUI()
        updateDomesticUnits()
    }

     fun updateDomesticUnitsTypeUI() {
        val domesticUnitsButton = findViewById<Button>(R.id.domesticUnitsButton)
        domesticUnitsButton.text = getUnitShortTitle(DomesticUnits)
    }

    /**
     * The domestic price is a TextView, so it is assigned through text rather than setText.
     * Setting the foreign text fires its watcher, which recomputes the price before the old
     * foreign text is written over it.
     */
    private fun swapPriceValues() {
        val domesticTextView = findViewById<TextView>(R.id.domesticPriceEditText)
        val foreignPriceEditText = findViewById<EditText>(R.id.foreignPriceEditText);

        val foreignPrice = foreignPriceEditText.text
        val domesticPrice = domesticTextView.text
        foreignPriceEditText.setText(domesticPrice)
        domesticTextView.text = foreignPrice
    }

    private fun showFees(value: Boolean) {
        val feesPanel = findViewById<LinearLayout>(R.id.feesPanel)
        feesPanel.visibility = if(value) View.VISIBLE else View.GONE
    }

    /**
     * Both unit panels are always shown or hidden together.
     */
    private fun showUnits(value: Boolean) {
        findViewById<LinearLayout>(R.id.foreignUnitsPanel).visibility = if(value) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.domesticUnitsPanel).visibility = if(value) View.VISIBLE else View.GONE
    }
}
