package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pointdetails.PointDetailsFragment
import points.history.ui.PointHistoryFragment

/**
 * The two pages of the point information screen: position 0 the point details (balance, incoming
 * and expiring points), position 1 the point history, as the screen's tabs label them.
 */
class PointPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PointDetailsFragment()
        else -> PointHistoryFragment()
    }
}
