package com.lanlenia

import android.database.DataSetObserver

/**
 * Rebuilds the dots of a [CircleIndicator] when its pager adapter's page count changes, keeping
 * the selection on the pager's current page.
 */
class AdapterDataObserver(private val indicator: CircleIndicator) : DataSetObserver() {

    override fun onChanged() {
        val viewPager = indicator.getViewPagerInternalIndicatorViewPager(indicator) ?: return
        val newCount = viewPager.adapter?.count ?: 0
        if (newCount == indicator.childCount) return
        val current = indicator.getViewPagerInternalIndicatorCurrentSelectedPosition(indicator)
        indicator.setViewPagerInternalIndicatorCurrentSelectedPosition(
            indicator, if (current < newCount) viewPager.currentItem else -1
        )
        indicator.rebuildViewPagerInternalIndicator(indicator)
    }
}
