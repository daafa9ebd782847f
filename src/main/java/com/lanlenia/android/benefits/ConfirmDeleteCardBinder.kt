package com.lanlenia.android.benefits

import android.view.View
import com.lanlenia.android.databinding.DialogFragmentConfirmDeleteCardBinding

/**
 * Turns the dialog's inflated view into its generated binding.
 */
private object ConfirmDeleteCardBinder : (View) -> DialogFragmentConfirmDeleteCardBinding {
    override fun invoke(p1: View): DialogFragmentConfirmDeleteCardBinding {
        return DialogFragmentConfirmDeleteCardBinding.bind(p1)
    }
}
