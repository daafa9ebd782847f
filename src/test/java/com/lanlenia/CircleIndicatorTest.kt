/*
 * Attaches a CircleIndicator to a ViewPager with a three-page adapter. It checks that the
 * indicator makes one dot per page, follows the selected page and grows to five dots when the
 * adapter's count changes and it is told.
 */
package com.lanlenia

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CircleIndicatorTest {

    /**
     * Each page is a bare View that is its own key, and the mutable count lets the test change the
     * number of pages later.
     */
    private class Pages(var pages: Int) : PagerAdapter() {
        override fun getCount() = pages
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }

    @Test
    fun followsThePagerItsDotsStandFor() {
        val context = RuntimeEnvironment.getApplication()
        val pager = ViewPager(context)
        val pages = Pages(3)
        pager.adapter = pages
        val indicator = CircleIndicator(context, Robolectric.buildAttributeSet().build())
        indicator.setViewPager(pager)
        // The indicator's observer is registered on the adapter by hand, so notifyDataSetChanged
        // below reaches it and the dots are rebuilt.
        pages.registerDataSetObserver(indicator.getDataSetObserver())

        assertEquals(3, indicator.childCount)
        pager.currentItem = 2
        assertEquals(2, indicator.getViewPagerInternalIndicatorCurrentSelectedPosition(indicator))

        pages.pages = 5
        pages.notifyDataSetChanged()
        assertEquals(5, indicator.childCount)
    }
}
