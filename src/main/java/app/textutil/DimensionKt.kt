package app.textutil

import android.content.res.Resources
import android.util.TypedValue

/** Converts density-independent pixels to pixels on this device's display. */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
