/*
 * Shows the sign-up form and sends its contents to the host activity through SignUpListener. Each
 * input pushes its text into SignUpViewModel as it changes, and the view model's LiveData drive
 * the button state, error hints and radio images. Tapping create account hides the keyboard,
 * reports the attempt, runs local checks and then calls viewModel.signUp with email and phone.
 * When phoneNumberEvent fires, LoyaltyProgramActivity starts, and only a RESULT_OK from it makes
 * submitSignUp hand the full form to the listener. The listener is set in onAttach, and the views
 * are wired in onViewCreated.
 */
package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import viewbinding.viewBinding
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.CrashLogger
import app.binding2.SignUpBinding
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import dagger.hilt.android.AndroidEntryPoint
import datetime.DateTimeUtils
import dialog.InfoDialog
import app.share.openUrl
import app.textutil.isValidEmail
import app.ui.extensions.showFragmentToast
import app.ui.ext.addTextChangeListener
import app.ui.ext.getPdpaLink
import app.ui.ext.linkify
import app.ui.ext.loadResource

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_sign_up) {

    companion object Factory {
        fun create(): SignUpFragment {
            return SignUpFragment()
        }
    }

    /**
     * The binding is tied to the fragment's view, so it may only be touched while that view
     * exists, which holds for every use here.
     */
    private val binding by viewBinding(SignUpBinding::bind)

    /**
     * Stays null if the host context does not implement SignUpListener, and then every listener?.
     * call here does nothing.
     */
    private var listener: SignUpListener? = null

    val viewModel: SignUpViewModel by viewModels()
    /**
     * Hands the base class the same instance that viewModels() scopes to this fragment.
     */
    override fun createViewModel() = viewModel

    /**
     * The launcher is registered while the fragment is being constructed, as the activity-result
     * API requires. A cancelled or any other non-OK result drops the submission with no message.
     */
    private val loyaltyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                submitSignUp()
            }
        }

    /**
     * Values are read from the views at submission time, not from the view model. A null field
     * gives a null string. The birth date is formatted as an ISO date, or is "" when getDateOrNull
     * finds none. Both flags count a null LiveData value as false.
     */
    private fun submitSignUp() {
        binding.apply {
            listener?.onSignUpSubmitted(
                name = nameInput.text?.toString(),
                lastName = lastNameInput.text?.toString(),
                email = emailInput.text?.toString(),
                password = passwordInput.text?.toString(),
                phoneNo = phoneNumberInput.text?.toString(),
                birthDate = dateOfBirthInput.getDateOrNull()
                    ?.let { DateTimeUtils.formatDate(it, DateTimeUtils.isoDateFormat) }
                    .orEmpty(),
                passwordChecked = viewModel.passwordVisibleState.value == true,
                termsChecked = viewModel.termsAcceptedState.value == true
            )
        }
    }

    private fun startLoyaltyProgram(phoneNumber: String?) {
        val intent = Intent(requireContext(), LoyaltyProgramActivity::class.java)
        // The extra keys are plain literals, so renaming them changes what the launched activity
        // receives.
        intent.putExtra("is_from_sign_up", true)
        intent.putExtra("phoneNumber", phoneNumber)
        loyaltyLauncher.launch(intent)
    }

    private fun setupViews() {
        binding.apply {
            facebookBinding.root.setOnClickListener {
                // This row only tells the listener to clear loading and does nothing else.
                listener?.onLoadingChanged(false)
            }

            privacyLayout.setOnClickListener {
                viewModel.toggleTermsAccepted()
            }

            offerLayout.setOnClickListener {
                viewModel.togglePasswordVisibility()
            }

            // Set initial field values to empty
            nameInput.setText("")
            lastNameInput.setText("")
            emailInput.setText("")
            passwordInput.setText("")
            phoneNumberInput.setText("")

            // Hide the password by default
            passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()

            // Keeps the eye icon in step with the transformation that was just set.
            if (passwordInput.transformationMethod is PasswordTransformationMethod) {
                passwordIcon.setImageResource(R.drawable.ic_password_reveal_off)
            } else {
                passwordIcon.setImageResource(R.drawable.ic_password_reveal_on)
            }

            // Handle password view
            passwordIcon.setOnClickListener {
                // Toggle password visibility, keeping the cursor at the end
                if (passwordInput.transformationMethod is PasswordTransformationMethod) {
                    passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    passwordIcon.setImageResource(R.drawable.ic_password_reveal_on)
                } else {
                    passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    passwordIcon.setImageResource(R.drawable.ic_password_reveal_off)
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end, at 0 when the text is null.
                passwordInput.setSelection(passwordInput.text?.length ?: 0)
            }

            //  Setup privacy text
            privacyText.linkify(
                onTermsClick = {
                    openLink(requireContext().getPdpaLink("auth_link_term_and_condition"))
                },
                onPrivacyClick = {
                    openLink(requireContext().getPdpaLink("auth_link_privacy_policy"))
                }
            )

            // Set offer text
            offerText.linkify(
                onPrivacyClick = {
                    openLink(requireContext().getPdpaLink("auth_link_privacy_policy"))
                },
                onAffiliatedClick = {
                    openLink(requireContext().getPdpaLink("auth_link_affiliated_companies"))
                }
            )


            createAccountButton.setOnClickListener {
                // Keeps the soft keyboard hidden while the submission is handled.
                activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val emailAddress = emailInput.text.toString()
                val phoneNo = phoneNumberInput.text.toString()
                val birthDate = dateOfBirthInput.text.toString()

                // Only blankness is checked here, so any non-blank text counts as a birth date for
                // tracking, even if it doesn't parse.
                val validBirthDate = !birthDate.isBlank()

                // Tracking runs before validation, so every tap is reported, including ones that
                // fail the checks.
                viewModel.trackRegisterSubmitted(
                    validBirthDate,
                    phoneNumberLength = phoneNo.length
                )
                if (validateInputs()) {
                    // Only email and phone are passed here; the other fields reach the view model
                    // through the setters below.
                    viewModel.signUp(email = emailAddress, phoneNumber = phoneNo)
                }
            }

            // Each listener keeps the view model's copy of its field current on every edit.
            nameInput.addTextChangeListener {
                viewModel.setFirstName(it)
            }

            lastNameInput.addTextChangeListener {
                viewModel.setLastName(it)
            }

            emailInput.addTextChangeListener {
                viewModel.setEmail(it)
            }

            passwordInput.addTextChangeListener {
                viewModel.setPassword(it)
            }

            phoneNumberInput.addTextChangeListener {
                viewModel.setPhoneNumber(it)
            }

            dateOfBirthInput.addTextChangeListener {
                viewModel.setDateOfBirth(it)
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure with one toast. For example, password
     * "abc12" passes the empty check but fails at length 5 < 6. Names use isBlank, so "  " fails,
     * while phone uses isEmpty, so " " passes. Unaccepted terms return false with no toast.
     */
    private fun validateInputs(): Boolean {
        binding.apply {
            if (nameInput.text.toString().isBlank()) {
                showFragmentToast(R.string.error_first_name_empty)
                return false
            }

            if (lastNameInput.text.toString().isBlank()) {
                showFragmentToast(R.string.error_last_name_empty)
                return false
            }

            if (!emailInput.text.toString().isValidEmail()) {
                showFragmentToast(R.string.error_email_invalid)
                return false
            }

            if (passwordInput.text.toString().isEmpty()) {
                showFragmentToast(R.string.error_password_invalid)
                return false
            }

            if (passwordInput.text.toString().length < 6) {
                showFragmentToast(
                    R.string.error_password_six_digit
                )
                return false
            }

            if (phoneNumberInput.text.toString().isEmpty()) {
                showFragmentToast(R.string.error_phone_no_empty)
                return false
            }

            return viewModel.termsAcceptedState.value == true
        }
    }

    override fun observeViewModel() {
        // The base class's observers are set up first.
        super.observeViewModel()

        binding.apply {
            viewModel.apply {
                // The observers are bound to viewLifecycleOwner, so they stop when the view is
                // destroyed and are attached again with a new view.
                formValidity.observe(viewLifecycleOwner) {
                    createAccountButton.isEnabled = it
                }

                passwordLengthEvent.observe(viewLifecycleOwner) {
                    // This shows an inline error on the password field, which is separate from the
                    // toast in validateInputs.
                    passwordInput.setError(getString(R.string.error_password_six_digit))
                }

                // Starts the loyalty step, and submission waits for its result in loyaltyLauncher.
                phoneNumberEvent.observe(viewLifecycleOwner) { phoneNumber ->
                    startLoyaltyProgram(phoneNumber = phoneNumber)
                }

                errorEvent2.observe(viewLifecycleOwner) {
                    showInfoDialog()
                }

                // Swaps the radio image whenever the terms flag changes, including the flips from
                // privacyLayout taps.
                termsAcceptedState.observe(viewLifecycleOwner) {
                    // Update UI based on terms accepted state
                    privacyImage.loadResource(if (it) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
                }

                passwordVisibleState.observe(viewLifecycleOwner) {
                    // The offer row's image follows passwordVisibleState, the flag toggled by
                    // offerLayout.
                    offerImage.loadResource(if (it) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
                }
            }
        }
    }

    private fun showInfoDialog() {
        val dialog = InfoDialog.newInstance()
        // Shown through the parent fragment manager, tagged with the dialog's simple class name.
        dialog.show(parentFragmentManager, InfoDialog::class.simpleName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without SignUpListener makes the cast throw. The throwable is logged and
            // listener stays null, so the fragment still runs.
            listener = context as SignUpListener
        } catch (e: Exception) {
            CrashLogger.logThrowable(throwable = e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the loyalty activity reports the screen again.
        viewModel.trackScreen(SignUpFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun openLink(link: String?) {
        // A null link from getPdpaLink is ignored without any feedback.
        link?.apply {
            this@SignUpFragment.openUrl(this)
        }
    }
}
