/*
 * Shows a CommonPopup passed in the arguments bundle, while the button callbacks are kept in
 * fields. The factory methods set both, and onCreateView reads them when the view is built. Which
 * factory was used decides whether the second button appears.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.binding2.CommonPopupBinding
import com.lanlenia.android.common.entity.CommonPopup
import com.minor.pizzacompany.R

/**
 * A pop-up with a title, a message and one or two buttons; each button hands this dialog to its
 * callback, which decides whether to dismiss it. A button without a text shows OK or Cancel.
 */
class CommonPopupDialog : DialogFragment() {

    /**
     * Kept in fields rather than in the arguments, so a dialog that the fragment manager recreates
     * has no callbacks and its buttons just dismiss.
     */
    private var onPositive: ((DialogFragment) -> Unit)? = null
    private var onNegative: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no popup under KEY_POPUP, the title hides and both buttons show their default
        // texts.
        val popup = requireArguments().getParcelable<CommonPopup>(KEY_POPUP)
        val binding = CommonPopupBinding.inflate(inflater, container, false)
        binding.setPopup(popup)
        binding.titleText.text = popup?.title
        binding.titleText.isVisible = !popup?.title.isNullOrEmpty()
        binding.messageText.text = popup?.message
        binding.positiveText.text = popup?.positiveAction ?: getString(R.string.label_ok)
        binding.positiveText.setOnClickListener { onPositive?.invoke(this) ?: dismiss() }
        binding.negativeText.text = popup?.negativeAction ?: getString(R.string.label_cancel)
        // Only newInstance sets onNegative, so a dialog from newSingleActionInstance shows one
        // button.
        binding.negativeText.isVisible = onNegative != null
        binding.negativeText.setOnClickListener { onNegative?.invoke(this) ?: dismiss() }
        return binding.root
    }

    companion object {
        private const val KEY_POPUP = "popup"

        /**
         * Builds the one-button dialog first, then adds the negative callback before the view
         * exists, which onCreateView needs in order to show that button.
         */
        fun newInstance(
            popup: CommonPopup,
            onPositive: (DialogFragment) -> Unit,
            onNegative: (DialogFragment) -> Unit
        ) = newSingleActionInstance(popup, onPositive).apply { this.onNegative = onNegative }

        fun newSingleActionInstance(popup: CommonPopup, onPositive: (DialogFragment) -> Unit) =
            CommonPopupDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_POPUP, popup) }
                this.onPositive = onPositive
            }
    }
}
