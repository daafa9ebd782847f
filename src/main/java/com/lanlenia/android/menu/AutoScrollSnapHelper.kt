package com.lanlenia.android.menu

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a banner list one page at a time and keeps the page it shows. The home screen's carousel
 * advances [position] itself; a fling by the user moves it to the page the fling lands on.
 */
class AutoScrollSnapHelper : PagerSnapHelper() {

    var position = 0

    /** Told the new position when a fling moves the list. */
    var onPositionChanged: ((Int) -> Unit)? = null

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target != RecyclerView.NO_POSITION) {
            position = target
            onPositionChanged?.invoke(target)
        }
        return target
    }
}
