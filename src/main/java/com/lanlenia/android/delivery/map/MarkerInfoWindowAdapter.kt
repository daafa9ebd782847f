/*
 * Builds the inner view of the address marker's info window: a vertical layout with the marker
 * title in bold black above its snippet in grey, both centred.
 */
package com.lanlenia.android.delivery.map

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.FacebookSdk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerInfoWindowAdapter : GoogleMap.InfoWindowAdapter {

    /**
     * Returning null keeps the default window frame and asks getInfoContents for the view inside
     * it.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    /**
     * The views are built again from the Facebook SDK's application context on each call, so the
     * adapter keeps no views or context between calls.
     */
    override fun getInfoContents(marker: Marker): View {
        val context = FacebookSdk.getApplicationContext()

        val info = LinearLayout(context)
        info.orientation = LinearLayout.VERTICAL

        val title = TextView(context).apply {
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setTypeface(null, Typeface.BOLD)
            text = marker.title
        }

        val snippet = TextView(context).apply {
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
            text = marker.snippet
        }

        info.addView(title)
        info.addView(snippet)
        return info
    }
}
