/*
 * Drives the coupon filter bar through one CouponsFilterBinding: two tabs that behave as a toggle
 * pair, and a scroll listener that hides or restores the whole filter container as the list moves.
 * Both only change view state; the filtering itself happens elsewhere.
 */
package app.coupon.binding

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding2.CouponsFilterBinding

import app.ui.ext.makeGone
import app.ui.ext.makeVisible

/**
 * Tapping a tab flips its activated state and always clears the other, so at most one tab is
 * active afterwards; an id matching neither tab changes nothing.
 */
fun CouponsFilterBinding.selectFilterTab(viewId: Int) {
    if (viewId == filterSecond.id) {
        filterSecond.isActivated = !filterSecond.isActivated
        filterFirst.isActivated = false
    } else if (viewId == filterFirst.id) {
        filterFirst.isActivated = !filterFirst.isActivated
        filterSecond.isActivated = false
    }
}
// Hides the filter bar while the list settles away from the top and shows it again once scrolled back to the top.
fun CouponsFilterBinding.attachFilterScrollBehavior(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)
            when {
                newState == RecyclerView.SCROLL_STATE_SETTLING -> {
                    // The cast requires the RecyclerView to use a LinearLayoutManager or a
                    // subclass; any other layout manager throws here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (filterContainer.visibility == View.VISIBLE && firstItemPosition > 0) {
                        filterContainer.makeGone()
                    }
                }
                // Dragging alone never changes visibility; only a fling that starts past the first
                // item hides the bar, and only coming to rest at the very top shows it.
                !recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE -> {
                    if (filterContainer.visibility != View.VISIBLE) {
                        filterContainer.makeVisible()
                    }
                }
            }
        }
    })
}
