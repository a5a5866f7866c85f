/*
 * Shows the units from Engine.conversion in a searchable list, optionally limited to one group,
 * and returns the chosen unit to the caller. The group comes from the "group" int extra of the
 * starting intent. initList builds the adapter and stores it, and the search view built in
 * onCreateOptionsMenu sends typed and submitted text through filter to that adapter. A tap puts
 * the unit's source key in the "Id" extra with RESULT_OK and finishes. Back returns
 * RESULT_CANCELED with an empty intent.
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

import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitAdapter
import com.elbebex.travelpriceconverter4.Core.Conversions.Units.UnitSouceListViewRowModel
import com.elbebex.travelpriceconverter4.Core.Engine

import java.util.ArrayList

class UnitsSelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_units_select)
        // This non-null cast throws if the layout has no toolbar view.
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        initList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_units_select, menu);
        // Below Honeycomb no search view is wired, so the unit list stays unfiltered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchMenuItem = menu.findItem(R.id.search)
            val searchView = searchMenuItem.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.queryHint = resources.getString(R.string.search_units_hint)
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
     * Does nothing while unitsAdapter is still null, before initList has stored it.
     */
    fun filter(query: String?) {
        this.unitsAdapter?.let {
            it.filter(query)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private  var unitsAdapter: UnitAdapter? = null

    fun initList() {

        // A missing extra defaults to 0, which shows every unit.
        val groupId = intent.getIntExtra("group", 0)
        var models = Engine.conversion.units

        // A group of 0 shows all units; otherwise only the units of that group
        if (groupId != 0) {
            val list = ArrayList<UnitSouceListViewRowModel>()
            val modelsLen = models.size
            // The loop keeps the original order. For example, with groupId 3 and units whose group
            // keys are 1, 3, 2, 3, the list holds the second and fourth units.
            for (i in 0..modelsLen-1) {
                val model = models[i]
                if (model.group.key == groupId) {
                    list.add(model)
                }
            }
            // Only the local variable is replaced, and the array held by Engine.conversion is left
            // as it was.
            models = list.toTypedArray()
        }

        val adapter = UnitAdapter(this, R.layout.units_select_listview_item_row, models)

        val listView = findViewById(R.id.unitsListView) as ListView
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is read from the adapter's data, so it follows the rows the adapter
                // holds.
                val model = adapter.data[position]
                val result = Intent()

                // The caller reads the unit's source key from the "Id" extra.
                result.putExtra("Id", model.source.key)

                // Inside a parent activity the result goes to the parent, so that it reaches the
                // activity that started this one.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, result)

                } else {
                    getParent().setResult(Activity.RESULT_OK, result)
                }

                finish()
            }
        }
        this.unitsAdapter = adapter
        listView.adapter = adapter
    }

    /**
     * The canceled result is set before super.onBackPressed finishes the activity, so the caller
     * gets RESULT_CANCELED.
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
