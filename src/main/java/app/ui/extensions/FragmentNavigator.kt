/*
 * Activity and dialog helpers that hand fragment work to the support FragmentManager, passing the
 * add and replace calls on to the app.utils extensions.
 */
package app.ui.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.utils.addFragment
import app.utils.replaceFragment

/**
 * The default tag is the class's toString, e.g. "class app.X", unlike showDialogSafely, which
 * defaults to javaClass.name, so the two defaults never match.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false, tag : String = fragment.javaClass.toString()) {
    supportFragmentManager.addFragment(fragment, containerId, addToBackStack, tag)
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean = false, tag : String = fragment.javaClass.toString()) {
    supportFragmentManager.replaceFragment(fragment, containerId, addToBackStack, tag)
}

/**
 * show throws IllegalStateException once the host's state is saved; only that type is caught, so
 * other exceptions still propagate.
 */
fun DialogFragment.showDialogSafely(fm: FragmentManager, tag: String = this.javaClass.name) {
  // A failure to show the dialog is ignored
  try { show(fm, tag) } catch (e: IllegalStateException) { }
}

fun AppCompatActivity.findFragment(tag : String) : Fragment? {
    return supportFragmentManager.findFragmentByTag(tag)
}
