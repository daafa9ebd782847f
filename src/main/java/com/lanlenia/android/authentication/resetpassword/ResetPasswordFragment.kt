/*
 * Shows the code and new-password form and reports a successful reset to the host activity.
 * onViewCreated hands the arguments bundle to the view model, styles the inputs and wires the
 * reset button. observeViewModel binds the view model's loading flag to the progress bar. When the
 * password-changed event carries true, the fragment shows a toast, sets RESULT_OK and finishes.
 */
package com.lanlenia.android.authentication.resetpassword

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.minor.pizzacompany.R
import constants.ExtraKeys
import app.binding2.ResetPasswordBinding
import app.textutil.createTypeface
import app.ui.extensions.setResult
import app.ui.extensions.finish
import progress.PizzaTracker
import app.locale.FontIconStyle
import app.ui.extensions.showFragmentToast
import viewbinding.viewBinding
import app.ui.ext.setVisible
import app.ui.ext.validate

class ResetPasswordFragment :
    Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {
    private val viewModel by viewModels<ResetPasswordViewModel>()
    private val binding: ResetPasswordBinding by viewBinding(
        ResetPasswordBinding::bind
    )
    private val childFragmentManagerLazy by lazy { childFragmentManager }
    override val dialogFragmentManager: FragmentManager get() = childFragmentManagerLazy
    private val progressDialogLazy by lazy { PizzaTracker() }
    override val progressDialog: PizzaTracker get() = progressDialogLazy

    override fun createViewModel(): ResetPasswordViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        with(createViewModel()) {
            val that = this@ResetPasswordFragment
            // Observing with viewLifecycleOwner ties these observers to the fragment's view, so
            // they stop when the view is destroyed rather than outliving the binding.
            loading.observe(that.viewLifecycleOwner, Observer(that::setLoading))
            getPasswordChangedEvent().observe(that.viewLifecycleOwner, Observer {
                if (it) {
                    notifyPasswordChanged()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any submit, since the view model ignores resetPassword while it
        // holds no email.
        arguments?.let {
            createViewModel().readArguments(it)
        }
        applyIconTypefaces()
        // Keep the progress indicator above the form fields
        binding.progressBar.bringToFront()
        binding.resetButton.setOnClickListener {
            submitIfValid()
        }
    }

    companion object {
        /**
         * The email goes under ExtraKeys.Key, the key readArguments in the view model reads back.
         */
        fun newInstance(email: String) = ResetPasswordFragment().apply {
            arguments = bundleOf(ExtraKeys.Key to email)
        }
    }

    private fun submitIfValid() {
        // Each field is validated into its own value rather than joined with &&, so validate still
        // runs on the new password when the code fails.
        val pinValid = binding.codeInput.validate()
        val newPasswordValid = binding.newPasswordInput.validate()
        if (pinValid && newPasswordValid) {
            createViewModel().resetPassword(
                binding.codeInput.text.toString(),
                binding.newPasswordInput.text.toString()
            )
        }
    }

    private fun notifyPasswordChanged() {
        showFragmentToast(R.string.label_password_has_been_changed)
        // The result is set before finish, so it is delivered as the activity closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun applyIconTypefaces() {
        binding.codeLayout.setTypeface(context?.assets?.createTypeface(FontIconStyle.FC_ICONIC_REGULAR))
        binding.newPasswordLayout.setTypeface(context?.assets?.createTypeface(FontIconStyle.FC_ICONIC_REGULAR))
    }

    fun setLoading(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }
}
