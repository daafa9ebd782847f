/*
 * Binds an inflated view to a ConfirmationDialogBinding wherever a (View) -> binding function is
 * expected.
 */
package com.lanlenia.android.benefits

import android.view.View
import app.binding2.ConfirmationDialogBinding

internal object ConfirmDeleteCardBinder : (View) -> ConfirmationDialogBinding {
    override fun invoke(p1: View): ConfirmationDialogBinding {
        return ConfirmationDialogBinding.bind(p1)
    }
}
