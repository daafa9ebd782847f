/*
 * Supplies four ViewPager2 pages, each a MemberBenefitFragment created with its own position as
 * the argument.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import membership.benefit.MemberBenefitFragment

class HomeTabsAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MemberBenefitFragment.newInstance(0)
            1 -> MemberBenefitFragment.newInstance(1)
            2 -> MemberBenefitFragment.newInstance(2)
            3 -> MemberBenefitFragment.newInstance(3)
            else -> MemberBenefitFragment.newInstance(0)
        }
    }
}
