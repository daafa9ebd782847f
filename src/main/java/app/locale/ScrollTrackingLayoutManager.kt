/*
 * Extends LinearSnapHelper to report the position that the default snap logic picks on each fling.
 */
package app.locale

import androidx.recyclerview.widget.RecyclerView

// Stores each snap target position and reports it to onScrollListener.
class ScrollTrackingLayoutManager: androidx.recyclerview.widget.LinearSnapHelper() {

    var scrollOffset: Int = 0
    var onScrollListener: ((Int) -> Unit)? = null

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int )
    : Int {
        // If the superclass finds no target, it returns RecyclerView.NO_POSITION, and that value
        // is also stored and sent to the listener.
        val scrollRange = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        scrollOffset = scrollRange
        onScrollListener?.invoke(scrollRange)
        return scrollOffset
    }
}
