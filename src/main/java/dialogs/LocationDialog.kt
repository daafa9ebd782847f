/*
 * Builds a plain alert with a confirm button and a cancel button; the callback comes through
 * newInstance and is held in a field.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * Asks before a saved delivery address is deleted; onConfirm runs only when the user confirms.
 */
class LocationDialog : DialogFragment() {

    private var onConfirm: (() -> Unit)? = null

    /**
     * Cancel has no listener, so it only closes the dialog; both buttons close it after their
     * click.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.label_confirm_delete_address)
            .setPositiveButton(R.string.label_confirm) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.label_cancel, null)
            .create()

    companion object {
        fun newInstance(onConfirm: () -> Unit): LocationDialog = LocationDialog().apply { this.onConfirm = onConfirm }
    }
}
