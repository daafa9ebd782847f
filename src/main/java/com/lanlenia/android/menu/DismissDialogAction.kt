/*
 * Dismisses the given dialog with dismissAllowingStateLoss, which does not throw after instance
 * state has been saved.
 */
package com.lanlenia.android.menu

import androidx.fragment.app.DialogFragment

object DismissDialogAction : (DialogFragment) -> Unit {

    override fun invoke(dialog: DialogFragment) {
        dialog.dismissAllowingStateLoss()
    }
}
