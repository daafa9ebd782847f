package com.lanlenia.android.cart

import androidx.fragment.app.DialogFragment
import com.lanlenia.android.common.entity.CommonPopup
import dialog.CommonPopupDialog

/**
 * Asks before the cart's unavailable items are cleared: the message says which, the positive
 * button clears them and the negative one keeps them.
 */
object ClearCartDialog {
    fun newInstance(
        message: String,
        onPositive: (DialogFragment) -> Unit,
        onNegative: (DialogFragment) -> Unit
    ) = CommonPopupDialog.newInstance(CommonPopup(null, message, null), onPositive, onNegative)
}
