/*
 * Shows a full-width, transparent-backed dialog over a dimmed screen and routes taps on its two
 * text views to callbacks supplied through create. onCreateView inflates the layout into the
 * binding, then onViewCreated sizes the window and attaches the listeners, so the binding must
 * exist before either runs. A tap on the title runs the back-to-edit callback and a tap on the
 * message runs the confirmation callback. If the matching callback is absent, the dialog simply
 * dismisses.
 */
package com.lanlenia.android.cart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding2.CouponInvalidNoticeBinding

class CartDialogFragment : HiltCartDialogFragment() {
    private lateinit var binding: CouponInvalidNoticeBinding

    /**
     * Scoped to the host activity, so it is the same instance that the activity and its other
     * fragments obtain through activityViewModels.
     */
    private val cartViewModel: CartViewModel by activityViewModels()

    override val viewModel: CartViewModel get() = cartViewModel

    private var onConfirmationClick: ((DialogFragment) -> Unit)? = null

    private var onBackToEditClick: ((DialogFragment) -> Unit)? = null

    companion object {
        /**
         * Both callbacks are stored on the returned instance only. They are not kept when the
         * framework recreates the dialog, so a recreated dialog dismisses itself when tapped.
         */
        fun create(
            onConfirmationClick: (DialogFragment) -> Unit,
            onBackToEditClick: (DialogFragment) -> Unit,
        ): CartDialogFragment {
            val fragment = CartDialogFragment()
            fragment.onConfirmationClick = onConfirmationClick
            fragment.onBackToEditClick = onBackToEditClick
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, because DialogFragment applies the style when it
        // creates the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CouponInvalidNoticeBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureDialogWindow()

        bindClickListeners()
    }

    private fun configureDialogWindow() {
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.dimAmount = 0.7f
            // Assigns rather than adds, so this one flag replaces every other flag held in the
            // copied attributes.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = params
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            titleText.setOnClickListener { onBackToEditClicked(it) }
            messageText.setOnClickListener { onConfirmationClicked(it) }
        }
    }

    private fun onConfirmationClicked(view: View) {
        // When the callback exists it returns Unit, which is not null, so dismiss is skipped and
        // closing the dialog is left to the callback.
        onConfirmationClick?.invoke(this@CartDialogFragment) ?: dismiss()
    }

    private fun onBackToEditClicked(view: View) {
        onBackToEditClick?.invoke(this@CartDialogFragment) ?: dismiss()
    }
}
