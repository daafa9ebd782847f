/*
 * Forwards a ViewPager's page events to a CircleIndicator, passing scrolls and scroll-state
 * changes straight through.
 */
package com.lanlenia

import androidx.viewpager.widget.ViewPager

/**
 * Moves the selected dot of a [CircleIndicator] to the page that its ViewPager selects.
 */
class CircleViewPagerOnPageChangeListener(private val indicator: CircleIndicator) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        val count = indicator.getViewPagerInternalIndicatorViewPager(indicator)?.adapter?.count ?: 0
        // With no pager, no adapter or an empty adapter the count is 0 and the selection stays as
        // it is.
        if (count <= 0) return
        indicator.selectPage(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }
}
