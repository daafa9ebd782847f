/*
 * Wraps FragmentManager transactions for adding or replacing a fragment under a tag and for
 * showing a dialog fragment. Add and replace do nothing for an empty tag or an already visible
 * fragment. Otherwise they re-show a fragment that is already added, or return to a back stack
 * entry with that tag if one exists. Only when neither applies do they insert the fragment,
 * optionally recording it on the back stack under the same tag.
 */
package app.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.addFragment(
    fragment: Fragment,
    container: Int,
    addToBackStack: Boolean,
    tag: String
) {
    if (tag.isNotEmpty()) {
        if (!fragment.isVisible) {
            beginTransaction().apply {
                when {
                    fragment.isAdded -> show(fragment)
                    // With flag 0, popBackStackImmediate pops synchronously down to the entry
                    // named by tag and keeps that entry; when it returns true, the transaction
                    // commits with nothing added.
                    popBackStackImmediate(tag, 0) -> Unit
                    else -> {
                        add(container, fragment, tag)
                        if (addToBackStack) addToBackStack(tag)
                    }
                }
                commit()
            }
        }
    }
}

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    container: Int,
    addToBackStack: Boolean,
    tag: String = fragment.javaClass.toString()
) {
    if (tag.isNotEmpty()) {
        if (!fragment.isVisible) {
            beginTransaction().apply {
                when {
                    fragment.isAdded -> show(fragment)
                    popBackStackImmediate(tag, 0) -> Unit
                    else -> {
                        replace(container, fragment, tag)
                        if (addToBackStack) addToBackStack(tag)
                    }
                }
                commit()
            }

        }
    }
}

fun FragmentManager.showDialog(dialogFragment: DialogFragment?) {
    dialogFragment?.run {
        // The dialog's tag is its class name, so two dialogs of the same class share one tag.
        show(this@showDialog, javaClass.name)
    }
}
