package app.extensions

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls smoothly until the item at position is at the top of the list.
 */
fun RecyclerView.scrollToItem(position: Int) {
    val scroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    layoutManager?.startSmoothScroll(scroller)
}
