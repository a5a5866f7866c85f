/*
 * Backs a list view of currency rows and narrows the shown rows by search text. The full array
 * stays in srcData while data holds the rows on screen; filter swaps data and notifies the view.
 * getCount, getItem and getView then read data rather than the base adapter's own list, and
 * getView reuses holders stored on recycled rows.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.elbebex.travelpriceconverter4.Core.Conversions.Currencies.CurrencySouceListViewRowModel
import com.elbebex.travelpriceconverter4.Core.Conversions.Currencies.CurrencySource
import com.elbebex.travelpriceconverter4.R

import java.util.ArrayList
import java.util.Locale

class CurrencyAdapter(context: Context, var layoutResourceId: Int, data: Array<CurrencySouceListViewRowModel>) :
ArrayAdapter<CurrencySouceListViewRowModel>(context, layoutResourceId, data) {

    var ctx    : Context        = context
    var data   : Array<CurrencySouceListViewRowModel> = data
    /**
     * Unfiltered rows; filter always searches this array, so a second query never narrows an
     * earlier result.
     */
    val srcData: Array<CurrencySouceListViewRowModel> = data

    /**
     * Caches a row's three text views in the row's tag so recycled rows skip findViewById.
     */
    internal class UnitsHolder {
        var titleView   : TextView? =  null
        var valueView   : TextView? =  null
        var codeView    : TextView? =  null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val row     : View
        val holder  : UnitsHolder

        if (convertView == null) {
            // The adapter's context must be an Activity here; any other Context makes this cast
            // throw.
            val activity = context as Activity
            row = activity.layoutInflater.inflate(layoutResourceId, parent, false)

            holder              = UnitsHolder()
            holder.titleView    = row.findViewById(R.id.currency_select_row_title)  as TextView
            holder.codeView     = row.findViewById(R.id.currency_select_row_code)   as TextView
            holder.valueView    = row.findViewById(R.id.currency_select_row_value)  as TextView

            row.tag = holder
        }
        else {
            row = convertView
            // Only rows inflated above carry a UnitsHolder tag, so convertView must come from this
            // adapter.
            holder = row.tag as UnitsHolder
        }

        val unit = this.getItem(position)

        if(unit != null)
        {
            val source: CurrencySource  = unit.source
            holder.titleView    !!.setText   (source.titleId)
            holder.codeView     !!.text      = source.code
            // Example: a value of 1.08 with code USD shows "1.08 USD per 1 EUR".
            holder.valueView    !!.text      = unit.value.toString() + " " + source.code + " per 1 EUR"
        }

        return row
    }

    override fun getCount(): Int {
        return this.data.size
    }

    override fun getItem(position: Int): CurrencySouceListViewRowModel? {
        return this.data[position]
    }

    fun filter(charText: String?) {
        if(charText == null || charText.isEmpty()) {
            data = srcData
        } else {
            // Lowercasing both sides in the default locale makes matching case-insensitive; "us"
            // matches any row whose title or code string contains it.
            val lc_charText: String    = charText.lowercase(Locale.getDefault())
            val targetData : ArrayList<CurrencySouceListViewRowModel> = ArrayList<CurrencySouceListViewRowModel>()
            for (model in this.srcData) {
                val source      : CurrencySource = model.source
                val titleText   : String = ctx.getString(source.titleId)
                val codeText    : String = ctx.getString(source.codeId)
                val lc_titleText: String = titleText.lowercase(Locale.getDefault())
                val lc_codeText : String = codeText.lowercase(Locale.getDefault())

                if(lc_titleText.contains (lc_charText) || lc_codeText.contains (lc_charText)) {
                    targetData.add(model)
                }
            }
            data = targetData.toTypedArray<CurrencySouceListViewRowModel>()
        }
        // Makes the list view re-read getCount and getItem after data is swapped.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions in the current data, so the same row gets a different id after
        // filtering.
        return position.toLong()
    }
}
