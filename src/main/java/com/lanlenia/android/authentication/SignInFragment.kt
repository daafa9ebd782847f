/*
 * Shows the email and password sign-in form and passes valid input to the hosting context through
 * SignUpListener. The listener is taken from the context in onAttach; the click handlers set up in
 * onViewCreated only forward to it, so without a listener they do nothing. The fragment makes no
 * network calls itself.
 */
package com.lanlenia.android.authentication

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.CrashLogger
import app.binding2.SignInBinding
import app.textutil.isValidEmail
import app.ui.extensions.showFragmentToast
import viewbinding.viewBinding

class SignInFragment : Fragment(R.layout.fragment_sign_in) {

    private val binding by viewBinding(SignInBinding::bind)
    /**
     * Stays null if the context does not implement SignUpListener.
     */
    private var listener: SignUpListener? = null

    companion object Factory {
        fun newInstance(): SignInFragment = SignInFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast throws ClassCastException, which is logged instead of crashing the
            // attach.
            listener = context as SignUpListener
        } catch (e: Exception) {
            CrashLogger.logThrowable(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.facebookButton.root.setOnClickListener(::onSignUpClicked)
        // Fields start empty and the password starts masked each time the view is created.
        binding.emailInput.setText("")
        binding.passwordInput.setText("")
        binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()

        if (binding.passwordInput.transformationMethod is PasswordTransformationMethod) {
            binding.passwordToggle.setImageResource(R.drawable.ic_password_reveal_off)
        } else {
            binding.passwordToggle.setImageResource(R.drawable.ic_password_reveal_on)
        }

        binding.passwordToggle.setOnClickListener {
            togglePasswordVisibility(binding)
        }
        binding.forgotPasswordText.setOnClickListener(::onNavigateBackClicked)
        binding.signInButton.setOnClickListener {
            submitSignIn(binding)
        }
    }

    /**
     * Switches between masked and plain text and swaps the icon so it always matches the current
     * state.
     */
    private fun togglePasswordVisibility(binding: SignInBinding) {
        if (binding.passwordInput.transformationMethod is PasswordTransformationMethod) {
            binding.passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.passwordToggle.setImageResource(R.drawable.ic_password_reveal_on)
        } else {
            binding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.passwordToggle.setImageResource(R.drawable.ic_password_reveal_off)
        }
        // Places the cursor at the end of the text, or at 0 when the text is null.
        binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
    }

    private fun submitSignIn(binding: SignInBinding) {
        // Checks run in order and stop at the first failure, so a valid email with an empty
        // password shows only the password error.
        if (!binding.emailInput.text.toString().isValidEmail()) {
            showFragmentToast(R.string.error_email_invalid)
            return
        }
        if (binding.passwordInput.text.toString().isEmpty()) {
            showFragmentToast(R.string.error_password_invalid)
            return
        }
        // Reached only when both checks pass; signing in is left to the listener.
        listener?.onCredentialsEntered(
            binding.emailInput.text?.toString(),
            binding.passwordInput.text?.toString()
        )
    }

    private fun onSignUpClicked(view: View) {
        // The Facebook button only reports loading to the listener; no login call is made here.
        listener?.onLoadingChanged(true)
    }

    private fun onNavigateBackClicked(view: View) {
        // The forgot-password text calls onNavigateBack on the listener.
        listener?.onNavigateBack()
    }
}
