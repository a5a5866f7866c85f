/*
 * Shows the currencies from Engine.currency in a searchable list and returns the chosen one to the
 * calling activity. initList runs in onCreate and stores the adapter, and the search view built in
 * onCreateOptionsMenu passes typed and submitted text to filter, which forwards it to that
 * adapter. A tap puts the currency code in the "Id" extra, sets RESULT_OK and finishes. Back sets
 * RESULT_CANCELED with an empty intent instead.
 */
package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.SearchView

import com.elbebex.travelpriceconverter4.Core.Conversions.CurrencyAdapter
import com.elbebex.travelpriceconverter4.Core.Engine

class CurrencySelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout supplies both the toolbar and the unitsListView ids that this activity looks
        // up.
        setContentView(R.layout.activity_units_select)
        val toolbar = findViewById(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)

        initList()
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_units_select, menu)
        // Below Honeycomb the menu is still inflated, but no search view or listener is wired, so
        // the list is never filtered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchMenuItem = menu.findItem(R.id.search)
            val searchView = searchMenuItem.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.queryHint = resources.getString(R.string.search_currency_hint)
            // Both submitting and every text change filter the list, so the rows narrow while the
            // user types.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    filter(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    filter(newText)
                    return true
                }
            })
        }
        return true
    }

    /**
     * Does nothing while currencyAdapter is still null, before initList has stored it.
     */
    fun filter(query: String?) {
        this.currencyAdapter?.let {
            it.filter(query)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private  var currencyAdapter: CurrencyAdapter? = null

    fun initList()
    {
        // The !! throws a NullPointerException if the currency manager has no models array yet.
        val models = Engine.currency.currenciesModelsArray!!
        val adapter = CurrencyAdapter(this, R.layout.currency_select_listview_item_row, models)

        val listView = findViewById(R.id.unitsListView) as ListView
        listView.setOnItemClickListener( object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val model = adapter.data[position]
                val result = Intent()
                // The caller reads the selected currency's code from the "Id" extra.
                result.putExtra("Id", model.source.code)

                // Inside a parent activity the result goes to the parent, so that it reaches the
                // activity that started this one.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, result)

                } else {
                    getParent().setResult(Activity.RESULT_OK, result)
                }

                finish()
            }

        })
        this.currencyAdapter = adapter
        listView.adapter = adapter
    }

    /**
     * The canceled result is set before super.onBackPressed finishes the activity, so the caller
     * sees RESULT_CANCELED rather than a selection.
     */
    override fun onBackPressed() {
        var result = Intent()
        if (getParent() == null) {
            setResult(Activity.RESULT_CANCELED, result)

        } else {
            parent.setResult(Activity.RESULT_CANCELED, result)
        }

        super.onBackPressed()
        finish()
    }
}
