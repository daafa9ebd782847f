package com.lanlenia.android.more.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * Tells the user that the account's phone number has been changed; the account screen refreshes
 * its phone field when the dialog closes.
 */
class PhoneNumberDialog : DialogFragment() {

    private var onClosed: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.label_phone_number_changed)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
    }

    companion object {
        fun create(onClosed: () -> Unit): PhoneNumberDialog = PhoneNumberDialog().apply { this.onClosed = onClosed }
    }
}
