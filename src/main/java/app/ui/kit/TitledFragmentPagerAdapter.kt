/*
 * Pager adapter over two parallel lists that addFragment keeps in step, so a fragment's index is
 * also its title's index. A null title is stored as an empty string.
 */
package app.ui.kit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledFragmentPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments += fragment
        titles += title ?: ""
    }

    override fun getCount(): Int = fragments.size

    /**
     * Returns the fragment's current index, or POSITION_NONE for an object not in the list so the
     * pager drops that page.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = fragments.indexOf(obj)
        return if (index == -1) POSITION_NONE else index
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): String = titles[position]
}
