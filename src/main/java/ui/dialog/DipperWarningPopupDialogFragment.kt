/*
 * Shows a full-width promotional popup with a language-specific banner over a dimmed background.
 * onCreate sets a translucent, title-less style. onViewCreated then sizes and dims the window,
 * picks the banner and wires both buttons. Each button passes this dialog to the shared dismiss
 * listener before dismissing it.
 */
package ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding2.DialogFragmentDipperPopupBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.pizza.calnorix.dialog.DipperWarningPopupDialogViewModel
import io.LocaleStyle
import viewbinding.viewBinding

class DipperWarningPopupDialogFragment:DialogFragment(R.layout.dialog_fragment_dipper_popup) {
    private val viewModel: DipperWarningPopupDialogViewModel by viewModels()
    private val binding by viewBinding(DialogFragmentDipperPopupBinding::bind)

    // The dialog has no component of its own: its view model comes from the host activity's factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the translucent theme to
        // take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        updateBannerImage()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs for every instance, so destroying any one dialog also drops a listener set for a
        // newer one.
        dismissListener = null
    }

    private fun configureWindow() {
        dialog?.apply {
            // Back presses and outside taps close the dialog without calling dismissListener; only
            // the two buttons invoke it.
            isCancelable = true
            setCanceledOnTouchOutside(true)

            window?.run {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Reassigning attributes makes the window apply them; the flags assignment
                // replaces every earlier flag with dim-behind alone, dimming to 70 percent.
                attributes = attributes.apply {
                    dimAmount = 0.7f
                    flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissListener?.invoke(this)
            // Dismisses even after the host has saved its state, so a late tap does not throw.
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            dismissListener?.invoke(this)
            dismissAllowingStateLoss()
        }
    }

    private fun updateBannerImage() {
        // Any value other than the English one selects the Thai banner.
        val bannerRes = if (viewModel.getAppLanguage() == LocaleStyle.ENGLISH.value) {
            R.drawable.bg_pizza_dipper_banner_en
        } else {
            R.drawable.bg_pizza_dipper_banner_th
        }
        binding.bannerImageView.setImageResource(bannerRes)
    }

    companion object {
        /**
         * Held in the companion, so one listener is shared by all instances. The latest
         * newInstance or setListener call wins, and it is cleared when a dialog is destroyed.
         */
        private var dismissListener: ((DialogFragment) -> Unit)? = null

        /**
         * The listener is stored in the companion rather than the fragment's arguments, so it is
         * not restored after the fragment is recreated.
         */
        fun newInstance(listener: ((DialogFragment) -> Unit)?): DipperWarningPopupDialogFragment {
            return DipperWarningPopupDialogFragment().apply {
                setListener(listener)
            }
        }

        fun setListener(listener: ((DialogFragment) -> Unit)?) {
            dismissListener = listener
        }
    }
}
