/*
 * Supplies three tab pages to a ViewPager2, building a new Green, Silver or Gold fragment for
 * positions 0, 1 and 2. Changing the page count means updating both getItemCount and the when.
 * Unknown positions fall back to the Green page.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cyvetia.GoldCyveTiaFragment
import app.cyvetia.GreenCyveTiaFragment
import app.cyvetia.SilverCyveTiaFragment

class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> GreenCyveTiaFragment.newInstance()
            1 -> SilverCyveTiaFragment.newInstance()
            2 -> GoldCyveTiaFragment.newInstance()
            else -> GreenCyveTiaFragment.newInstance()
        }
    }
}
