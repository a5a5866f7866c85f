package com.elbebex.travelpriceconverter4

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps a selector button of the main screen and opens the picker it asked for, as the system would. */
fun <T : Activity> openPicker(main: MainActivity2, button: Int, picker: Class<T>): Pair<Intent, T> {
    main.findViewById<Button>(button).performClick()
    val request = shadowOf(main).nextStartedActivityForResult.intent
    val activity = Robolectric.buildActivity(picker, request).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return request to activity
}

/** The picker's rows as shown, each as its texts joined by " | ". */
fun rows(picker: Activity): List<String> {
    val list = picker.findViewById<ListView>(R.id.unitsListView)
    return (0 until list.adapter.count).map { position ->
        val row = list.adapter.getView(position, null, list) as ViewGroup
        (0 until row.childCount).joinToString(" | ") { (row.getChildAt(it) as TextView).text }
    }
}

/** Types into the search view of the picker's toolbar. */
fun search(picker: Activity, query: String) =
    (picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search).actionView as SearchView).setQuery(query, false)

/** Taps a row of the picker and hands its result back to the main screen. */
fun choose(main: MainActivity2, request: Intent, picker: Activity, position: Int) {
    shadowOf(picker.findViewById<ListView>(R.id.unitsListView)).performItemClick(position)
    shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** Leaves the picker with Back and hands its result back to the main screen. */
fun leave(main: MainActivity2, request: Intent, picker: Activity): Int {
    picker.onBackPressed()
    shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    return shadowOf(picker).resultCode
}
