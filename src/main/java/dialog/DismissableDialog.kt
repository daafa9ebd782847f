package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.DelayedPopupBinding
import com.minor.pizzacompany.R

/**
 * The delayed-order pop-up of the order status screens: its text and one action, which hands this
 * dialog to the caller's callback (that decides whether to dismiss it).
 */
class DismissableDialog : DialogFragment() {

    private var onAction: ((DialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DelayedPopupBinding.inflate(inflater, container, false)
        binding.root.findViewById<View>(R.id.popupPositiveButton).setOnClickListener { onAction?.invoke(this) ?: dismiss() }
        return binding.root
    }

    companion object {
        fun create(onAction: (DialogFragment) -> Unit): DismissableDialog =
            DismissableDialog().apply { this.onAction = onAction }

        fun newInstance(onAction: (DialogFragment) -> Unit): DismissableDialog = create(onAction)
    }
}
