package app.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the sides of the list's padding that are given; the other sides keep their padding.
 */
fun RecyclerView.setRecyclerPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)
