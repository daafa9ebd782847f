package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.minor.pizzacompany.R

/**
 * Shows the rules of the campaign that its screen holds, one a line; the button hands this dialog
 * to [onClose], which decides whether to dismiss it.
 */
class RulesDialogFragment : DialogFragment() {

    private var onClose: ((DialogFragment) -> Unit)? = null

    private val viewModel: FgfViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_rules_view_pager_title)
            .setMessage(viewModel.campaign.value?.rules.orEmpty().joinToString("\n") { it.description.orEmpty() })
            .setPositiveButton(R.string.label_ok) { _, _ -> onClose?.invoke(this) ?: dismiss() }
            .create()

    companion object {
        fun newInstance(onClose: (DialogFragment) -> Unit): RulesDialogFragment =
            RulesDialogFragment().apply { this.onClose = onClose }
    }
}
