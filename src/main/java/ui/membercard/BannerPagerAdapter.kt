/*
 * Pages a fixed number of member card banners in a ViewPager2, creating a new banner fragment for
 * each position; the count is set once at construction.
 */
package ui.membercard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanlenia.android.membercard.cards.banner.MemberCardBannerFragment

class BannerPagerAdapter(
    private val bannerCount: Int,
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment =
        MemberCardBannerFragment.newInstance(position)

    override fun getItemCount(): Int = bannerCount
}
