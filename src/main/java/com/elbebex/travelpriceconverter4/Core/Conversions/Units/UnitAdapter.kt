/*
 * Adapts unit rows to a list view and narrows them by search text. The full array stays in
 * srcData, while data holds what is shown. filter replaces data and notifies the view, and
 * getCount and getItem read data, so the list follows the filter. Each row shows the unit's title,
 * its short name and its group's title.
 */
package com.elbebex.travelpriceconverter4.Core.Conversions.Units

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elbebex.travelpriceconverter4.R
import java.util.Locale

class UnitAdapter(context: Context, layoutResourceId: Int, data: Array<UnitSouceListViewRowModel>)
    : ArrayAdapter<UnitSouceListViewRowModel>(context, layoutResourceId, data) {

    var ctx = context
    var data = data
    /**
     * Never reassigned, so every filter call starts from the full set and filters never stack.
     */
    val srcData = data
    var layoutResourceId = layoutResourceId

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val holder: UnitsHolder

        // On first use, inflates the row and caches its three text views in a holder. Recycled
        // views reuse the holder stored in their tag.
        if (view == null) {
            // Requires the adapter to be built with an Activity context; any other context fails
            // this cast.
            val inflater = (context as Activity).layoutInflater
            view = inflater.inflate(layoutResourceId, parent, false)

            holder = UnitsHolder()
            holder.titleView = view.findViewById<TextView>(R.id.units_select_row_title)
            holder.shortNameView = view.findViewById<TextView>(R.id.units_select_row_short_name)
            holder.groupView = view.findViewById<TextView>(R.id.units_select_row_group)

            view.tag = holder
        } else {
            holder = view.tag as UnitsHolder
        }

        val u = getItem(position) // UnitSouceListViewRowModel

        if (u !== null)
        {
            val unit = u.source // UnitSource
            val unitGroup = u.group  // UnitSourceGroup

            holder.titleView!!.setText(unit.titleId)
            holder.shortNameView!!.setText(unit.shortId)
            holder.groupView!!.setText(unitGroup.title)
        }

        return view
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Indexes data rather than the array given to the base class, so positions refer to the
     * filtered rows.
     */
    override fun getItem(position: Int): UnitSouceListViewRowModel? {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun filter(charText: String?) {

        // Null or empty text restores the full list.
        if (charText !== null && charText.length != 0) {
            // Both the query and each label are lowercased with the default locale, making this a
            // case-insensitive substring test on group title, short name and title. For example,
            // "CUP" becomes "cup" and matches a title containing "Cup".
            val charText = charText.lowercase(Locale.getDefault())
            val filteredResults: ArrayList<UnitSouceListViewRowModel> = ArrayList()
            for (rowModel in srcData) {
                val group = rowModel.group
                val source = rowModel.source

                val groupName = ctx.getString(group.title)
                val unitShortName = ctx.getString(source.shortId)
                val unitTitle = ctx.getString(source.titleId)

                if(groupName.lowercase(Locale.getDefault()).contains(charText)
                    || unitShortName.lowercase(Locale.getDefault()).contains(charText)
                    || unitTitle.lowercase(Locale.getDefault()).contains(charText))
                {
                    filteredResults.add(rowModel)
                }
            }
            data = filteredResults.toTypedArray()
        } else {
            data = srcData
        }
        notifyDataSetChanged()
    }

    class UnitsHolder {
        var groupView: TextView? = null
        var titleView: TextView? = null
        var shortNameView: TextView? = null
    }
}
