/*
 * Supplies exactly two pages: position 0 is recent orders, and any other position is recent items.
 * With this behavior flag, only the visible page's fragment is resumed, and the others stay at
 * most started.
 */
package app.recent

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.minor.pizzacompany.R
import com.lanlenia.android.recentitem.RecentItemFragment
import com.lanlenia.android.recentorder.RecentOrderFragment

class RecentPagerAdapter(
        fragmentManager: FragmentManager,
        private val context: Context
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            context.getString(R.string.label_recent_orders)
        }
        else {
            context.getString(R.string.label_recent_items)
        }
    }

    /**
     * A new fragment is created here, but the pager only asks for one when its manager has no
     * fragment stored for that position yet.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            RecentOrderFragment.createInstance()
        }
        else {
            RecentItemFragment.newInstance()
        }
    }

    /**
     * This must agree with the two branches in getItem and getPageTitle.
     */
    override fun getCount(): Int = 2


}
