package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * A notice that a request could not go through, with one button; the caller's action, if any,
 * runs when it is pressed (and should dismiss the dialog), else the button just closes it.
 */
class InfoDialog : DialogFragment() {

    private var onClose: ((InfoDialog) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.label_general_error_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClose?.invoke(this) ?: dismiss() }
            .create()

    companion object {
        fun newInstance(onClose: ((InfoDialog) -> Unit)? = null): InfoDialog =
            InfoDialog().apply { this.onClose = onClose }
    }
}
