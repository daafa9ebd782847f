/*
 * Finds the fragment a ViewPager shows at a position, looking it up by a tag built from the
 * pager's id and that position.
 */
package app.ui.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

fun ViewPager.findPageFragment(
    fm: FragmentManager,
    position: Int
): Fragment? {
    // With no adapter, null is returned without looking anything up.
    if (adapter == null) return null
    /*
        Generated tag in a ViewPager
    */
    val tag: String = "android:switcher:$id:$position"
    return fm.findFragmentByTag(tag)
}
