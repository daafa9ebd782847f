/*
 * Drives a sign-up form for personal details. The user passed in the arguments goes to the view
 * model, whose LiveData fields are mirrored into the input views, the two radio images and the
 * enabled state of the create button. Pressing the button validates the inputs and calls
 * sendResetEmail. A phoneNumberEvent from the view model then opens LoyaltyProgramActivity, and a
 * RESULT_OK from it runs validation again before saveProfile. When registrationCompleteLiveData
 * turns true, the host activity gets RESULT_OK and finishes, while a dialogEvent shows a prompt
 * whose callback finishes it with RESULT_CANCELED.
 */
package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import app.binding2.PersonalDetailsBinding
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.usermanager.domain.models.User
import dagger.hilt.android.AndroidEntryPoint
import datetime.DateTimeUtils
import dialog.DialogHost
import constants.ArgumentKeys
import progress.LoadingDialog
import app.ui.extensions.finishActivity
import app.share.openUrl as openInBrowser
import app.ui.extensions.setActivityResult
import app.ui.extensions.showFragmentToast
import app.ui.ext.getPdpaLink
import app.ui.ext.linkify
import app.ui.ext.loadResource
import app.textutil.isValidEmail
import viewbinding.viewBinding

@AndroidEntryPoint
class PersonalDetailsFragment :
    Hilt_PersonalDetailsFragment(R.layout.fragment_personal_details) {

    /**
     * Scoped to this fragment through viewModels(); createViewModel hands the superclass this same
     * instance, so it and the observers here share one view model.
     */
    val viewModel: PersonalDetailsViewModel by viewModels()
    override fun createViewModel() = viewModel

    private val binding: PersonalDetailsBinding by viewBinding(PersonalDetailsBinding::bind)

    // Completes the sign-up once the loyalty program screen returns RESULT_OK
    private val loyaltyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            submitForm()
        }
    }

    companion object {
        /**
         * The user, which may be null, is stored under USER_DETAILS_KEY and read back in
         * onViewCreated.
         */
        fun create(user: User?) = PersonalDetailsFragment().apply {
            arguments = bundleOf(ArgumentKeys.USER_DETAILS_KEY to user)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields null, which is passed to bindUser unchanged.
        val user = arguments?.getParcelable<User>(ArgumentKeys.USER_DETAILS_KEY)
        viewModel.bindUser(user)
        bindClickListeners()
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // rather than when the fragment is.
        observeSignUpEvents()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Reading the delegate once into a local lets every observer lambda below use the same
        // binding object.
        val binding = binding
        viewModel.apply {
            loading.observe(viewLifecycleOwner) { showLoading(it) }
            emailLiveData.observe(viewLifecycleOwner) { binding.fbEmailEditText.setTextWithLabel(it) }
            phoneNumberLiveData.observe(viewLifecycleOwner) { binding.fbPhoneNumberEditText.setTextWithLabel(it) }
            firstNameLiveData.observe(viewLifecycleOwner) { binding.fbNameEditText.setTextWithLabel(it) }
            lastNameLiveData.observe(viewLifecycleOwner) { binding.fbLastNameEditText.setTextWithLabel(it) }
            dateOfBirthLiveData.observe(viewLifecycleOwner) { binding.dateOfBirthEditText.setText(it) }
            privacyCheckedLiveData.observe(viewLifecycleOwner) {
                binding.privacyImageView.loadResource(
                    if (it) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
                )
            }
            acceptOffersCheckedLiveData.observe(viewLifecycleOwner) {
                binding.offerImageView.loadResource(
                    if (it) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
                )
            }
            isFormValidLiveData.observe(viewLifecycleOwner) {
                binding.createAccountButton.isEnabled = it
            }
        }
    }

    private fun observeSignUpEvents() {
        viewModel.apply {
            registrationCompleteLiveData.observe(viewLifecycleOwner) {
                // Compared with true, so a null or false value leaves the screen open.
                if (it == true) {
                    setActivityResult(Activity.RESULT_OK)
                    finishActivity()
                }
            }
            // A null phone from the event falls back to user?.phoneNumber, and the loyalty
            // screen's result comes back through loyaltyLauncher.
            phoneNumberEvent.observe(viewLifecycleOwner) { openLoyaltyProgram(it ?: user?.phoneNumber) }
            dialogEvent.observe(viewLifecycleOwner) { showPromptDialog() }
        }
    }

    private fun showPromptDialog() {
        DialogHost.create {
            // Runs when the prompt's callback fires, finishing the activity with RESULT_CANCELED.
            cancelSignUp()
        }.show(parentFragmentManager, DialogHost::class.simpleName)
    }

    fun showLoading(isLoading: Boolean) {
        showDialogWithLifecycle(lifecycle, isLoading)
    }

    private fun openUrl(url: String?) {
        // A null url opens nothing.
        url?.let { openInBrowser(it) }
    }

    private fun openLoyaltyProgram(phone: String?) {
        val intent = Intent(requireContext(), LoyaltyProgramActivity::class.java).apply {
            // Sent under the keys is_from_sign_up and phoneNumber; the phone value may be null.
            putExtra("is_from_sign_up", true)
            putExtra("phoneNumber", phone)
        }
        loyaltyLauncher.launch(intent)
    }

    private fun cancelSignUp() {
        setActivityResult(Activity.RESULT_CANCELED)
        finishActivity()
    }

    private fun bindClickListeners() {
        val binding = binding

        binding.createAccountButton.setOnClickListener { onContinueClick() }

        binding.privacyTextView.linkify(
            onTermsClick = {
                openUrl(requireContext().getPdpaLink("auth_link_term_and_condition"))
            },
            onPrivacyClick = {
                openUrl(requireContext().getPdpaLink("auth_link_privacy_policy"))
            }
        )

        binding.fbOfferTextView.linkify(
            onPrivacyClick = {
                openUrl(requireContext().getPdpaLink("auth_link_privacy_policy"))
            },
            onAffiliatedClick = {
                openUrl(requireContext().getPdpaLink("auth_link_affiliated_companies"))
            }
        )

        binding.privacyTextLayout.setOnClickListener {
            viewModel.togglePrivacy()
        }

        binding.offerLayout.setOnClickListener {
            viewModel.toggleAcceptOffers()
        }
    }

    private fun onContinueClick() {
        val binding = binding
        val email = binding.fbEmailEditText.text.toString()
        val phone = binding.fbPhoneNumberEditText.text.toString()
        val date = binding.dateOfBirthEditText.text.toString()
        // Tracking happens before validation, so it runs on every click, even with invalid input;
        // it receives only whether the birth date is non-blank and the phone's length, for example
        // 10 for a ten-digit number.
        viewModel.trackFacebookRegistration(dobFilled = !date.isBlank(), phone.length)
        if (validateInputs())
            viewModel.sendResetEmail(email, phone)
    }

    private fun validateInputs(): Boolean {
        val binding = binding
        // Checks run in order and the first failure shows its toast and returns false. For
        // example, a name of "Ann" with a blank last name reports only the last-name error and
        // never checks the email. If all four checks pass, the result depends on privacy alone:
        // false gives false without a toast, while true or null gives true.
        return when {
            (binding.fbNameEditText.text.toString().isBlank()) -> {
                showFragmentToast(R.string.error_first_name_empty)
                false
            }

            (binding.fbLastNameEditText.text.toString().isBlank()) -> {
                showFragmentToast(R.string.error_last_name_empty)
                false
            }

            !(binding.fbEmailEditText.text.toString().isValidEmail()) -> {
                showFragmentToast(R.string.error_email_invalid)
                false
            }

            (binding.fbPhoneNumberEditText.text.toString().isEmpty()) -> {
                showFragmentToast(R.string.error_phone_no_empty)
                false
            }

            else -> viewModel.privacyCheckedLiveData.value != false
        }
    }

    private fun submitForm() {
        // Inputs are validated again when the loyalty screen returns OK, so saveProfile only
        // receives values that pass the same checks as the button.
        if (validateInputs())
            // The birth date is sent as an ISO-formatted string, or as an empty string when
            // getDateOrNull yields null. Both opt-ins are true only when their LiveData holds
            // true, so null becomes false here.
            viewModel.saveProfile(
                firstName = binding.fbNameEditText.text?.toString(),
                lastName = binding.fbLastNameEditText.text?.toString(),
                email = binding.fbEmailEditText.text?.toString(),
                phoneNumber = binding.fbPhoneNumberEditText.text?.toString(),
                newDateOfBirth = binding.dateOfBirthEditText.getDateOrNull()
                    ?.let { DateTimeUtils.formatDate(it, DateTimeUtils.isoDateFormat) }
                    .orEmpty(),
                acceptOffersOptIn = viewModel.acceptOffersCheckedLiveData.value == true,
                privacyIn = viewModel.privacyCheckedLiveData.value == true
            )
    }

    /**
     * Created only on first access.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog() }

    /**
     * Overrides the base property with this fragment's child fragment manager, resolved once on
     * first access.
     */
    override val dialogFragmentManager: FragmentManager by lazy { childFragmentManager }
}
