package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.minor.pizzacompany.R

/**
 * Asks the user to confirm. The confirm button hands this dialog to [positive]; a cancel button
 * shows only when [negative] is given. Each callback decides whether to dismiss the dialog.
 */
class ConfirmDialog : DialogFragment() {

    private var positive: ((DialogFragment) -> Unit)? = null
    private var negative: ((DialogFragment) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(R.string.label_confirm)
            .setPositiveButton(R.string.label_ok) { _, _ -> positive?.invoke(this) ?: dismiss() }
        negative?.let { onNegative -> builder.setNegativeButton(R.string.label_cancel) { _, _ -> onNegative(this) } }
        return builder.create()
    }

    companion object {
        fun create(
            negative: ((DialogFragment) -> Unit)? = null,
            positive: (DialogFragment) -> Unit
        ): ConfirmDialog = ConfirmDialog().apply {
            this.positive = positive
            this.negative = negative
        }
    }
}
