package com.lanlenia.android.menu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * Tells the customer that the store serving their location takes no delivery orders for now (the
 * store is under its business-continuity plan). The button closes it, then runs the caller's action.
 */
class StoreBcpDialog : DialogFragment() {

    private var onClose: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.label_store_bcp)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
                onClose?.invoke()
            }
            .create()

    companion object {
        fun newInstance(onClose: (() -> Unit)? = null): StoreBcpDialog =
            StoreBcpDialog().apply { this.onClose = onClose }
    }
}
