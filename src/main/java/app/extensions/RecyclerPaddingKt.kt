package app.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the list inside its scrolling area: the padding scrolls with the items, so the first and
 * last rows can come clear of what lies over the list's edges. Sides not given keep their padding.
 */
fun RecyclerView.setRecyclerPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
    clipToPadding = false
}
