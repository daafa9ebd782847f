/*
 * Shows and edits the signed-in user's profile, filling the fields from MoreViewModel in
 * bindViewState and sending the edited values back through viewModel.updateProfile once
 * validateInputs passes. Two password fields each get a show or hide toggle, and a radio icon
 * tracks a marketing opt-in flag held in isPhoneChecked, which bindViewState, setCheckboxChecked
 * and saveAccountChanges all read or write. Phone changes go through LoyaltyProgramActivity: an OK
 * result calls viewModel.logout, and each logoutEvent emission opens PhoneNumberDialog. The view
 * model reports back through the loginCompletedAction and profileNoChangeAction callbacks set in
 * onViewCreated.
 */
package com.lanlenia.android.more.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.more.MoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentAccountBinding
import app.share.openUrl
import app.ui.extensions.showFragmentToast
import app.ui.extensions.finish
import app.ui.extensions.setResult
import progress.PizzaTracker
import datetime.DateTimeUtils
import datetime.ProgressDialogHost
import app.ui.ext.setGoneOrVisible

/**
 * Account details screen where the user can update their profile and password.
 */
@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<MoreViewModel>(), ProgressDialogHost {

    override val viewModel: MoreViewModel by viewModels()

    override val progressDialog: PizzaTracker by lazy {
        PizzaTracker()
    }

    /**
     * Lazy, so childFragmentManager is only read when a dialog is first shown, which ties progress
     * dialogs to this fragment rather than to the activity.
     */
    override val dialogFragmentManager: FragmentManager by lazy {
        childFragmentManager
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountBinding

    /**
     * Starts true but bindViewState overwrites it with viewModel.isMarketingOptIn, taps on
     * phoneContainer flip it, and saveAccountChanges sends it as marketingOptIn.
     */
    private var isPhoneChecked = true

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. Only RESULT_OK leads to logout, so a cancelled flow changes nothing.
     */
    private val loyaltyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.logout()
            }
        }

    private fun openChangePhoneNumber() {
        loyaltyLauncher.launch(
            Intent( requireContext(), LoyaltyProgramActivity::class.java).apply {
                putExtra("change_phone_number_flow",true)
            }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not add duplicates.
        viewModel.loading.observe(viewLifecycleOwner) {
            showDialogWithLifecycle(lifecycle, it)
        }
        // The emitted value is ignored, and every emission opens a new dialog.
        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            showPhoneNumberDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards only when data is non-null and the result is not cancelled; for example,
        // RESULT_OK with null data is dropped.
        data?.takeIf { resultCode != Activity.RESULT_CANCELED }?.let {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the help item, while any other id returns false so the activity
        // or other fragments can handle it.
        if (item.itemId == R.id.help_menu) {
            activity?.run {
                // The activity serves as context for the client and the chat session, which only
                // starts once onResult delivers the client.
                viewModel.getChatUI(this)
                    .createClient(this).onResult { _, it ->
                        it.startChatSession(this)
                    }
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewState sets isPhoneChecked from the view model first, so the later
        // setCheckboxChecked call redraws that same value.
        bindViewState()
        viewModel.loadConsentMessages()
        // Both password fields start empty on each view creation, so validateInputs treats an
        // untouched form as no password change.
        binding.accountEmailEditText.setText("")
        binding.accountTvNickname.setText("")
        setupPasswordToggles()
        setCheckboxChecked(isPhoneChecked)
        binding.phoneContainer.setOnClickListener {
            setCheckboxChecked(!isPhoneChecked)
        }
        binding.include.root.setOnClickListener {
            viewModel.loginWithFacebook(this)
        }
        // deleteButton runs validation and the profile update, while saveButton starts the phone
        // number change flow.
        binding.deleteButton.setOnClickListener {
            saveAccountChanges()
        }
        binding.saveButton.setOnClickListener {
            openChangePhoneNumber()
        }

        binding.accountTextView.setOnClickListener {
            showHelpDialog()
        }

        // Reassigned on every onViewCreated so the view model calls into the current fragment
        // instance.
        viewModel.loginCompletedAction = ::onFacebookConnected
        viewModel.profileNoChangeAction = ::onMyUserUpdated
    }

    private fun showHelpDialog() {
        val baseUrl = viewModel.getDsarUrl()
        openUrl(baseUrl)
    }

    private fun onFacebookConnected() {
        showFragmentToast(R.string.alert_connect_with_facebook_success)
        bindViewState()
    }

    private fun onMyUserUpdated() {
        // Reports RESULT_OK to whatever started the host activity and then closes it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Both fields start masked with the reveal_off icon, and each tap switches between
     * PasswordTransformationMethod and HideReturnsTransformationMethod and swaps the icon to
     * match.
     */
    private fun setupPasswordToggles() {
        binding.accountEmailEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        
        if (binding.accountEmailEditText.transformationMethod is PasswordTransformationMethod) {
            binding.accountIcon.setImageResource(R.drawable.ic_password_reveal_off)
        } else {
            binding.accountIcon.setImageResource(R.drawable.ic_password_reveal_on)
        }
        
        binding.accountIcon.setOnClickListener {
            if (binding.accountEmailEditText.transformationMethod is PasswordTransformationMethod) {
                binding.accountEmailEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.accountIcon.setImageResource(R.drawable.ic_password_reveal_on)
            } else {
                binding.accountEmailEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.accountIcon.setImageResource(R.drawable.ic_password_reveal_off)
            }
            // Changing the transformation method can move the cursor, so it is put back at the
            // end; null text gives position 0.
            binding.accountEmailEditText.setSelection(binding.accountEmailEditText.text?.length ?: 0)
        }

        binding.accountTvNickname.transformationMethod = PasswordTransformationMethod.getInstance()
        
        if (binding.accountTvNickname.transformationMethod is PasswordTransformationMethod) {
            binding.clearNicknameIcon.setImageResource(R.drawable.ic_password_reveal_off)
        } else {
            binding.clearNicknameIcon.setImageResource(R.drawable.ic_password_reveal_on)
        }
        
        // Same toggle as above, applied to accountTvNickname and clearNicknameIcon.
        binding.clearNicknameIcon.setOnClickListener {
            if (binding.accountTvNickname.transformationMethod is PasswordTransformationMethod) {
                binding.accountTvNickname.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.clearNicknameIcon.setImageResource(R.drawable.ic_password_reveal_on)
            } else {
                binding.accountTvNickname.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.clearNicknameIcon.setImageResource(R.drawable.ic_password_reveal_off)
            }
            binding.accountTvNickname.setSelection(binding.accountTvNickname.text?.length ?: 0)
        }
    }

    private fun showPhoneNumberDialog() {
        // The callback refills addressInput from viewModel.phoneNumber, so the field shows
        // whatever number the view model holds at that point.
        PhoneNumberDialog.create {
            binding.addressInput.setTextWithLabel(viewModel.phoneNumber)
        }.show(parentFragmentManager, PhoneNumberDialog::class.java.simpleName)
    }

    private fun bindViewState() {
        // When detached there is no context for ContextCompat.getDrawable, so nothing is bound.
        val context = context?:return
        binding.accountContainer.setGoneOrVisible(
            viewModel.isFacebookConnected)
        binding.accountTvMiddlename.setTextWithLabel(viewModel.firstName)
        binding.accountTvLastname.setTextWithLabel(viewModel.lastName)
        binding.addressInput.setTextWithLabel(viewModel.phoneNumber)
        binding.accountTvFirstname.setTextWithLabel(viewModel.email)
        binding.accountTvFirstname.isEnabled = false
        val dob = viewModel.dateOfBirth
        // An empty dateOfBirth leaves the date field untouched; otherwise it is parsed with the
        // ISO formatter.
        if (dob.isNotEmpty()) {
            binding.accountSaveDateOfBirth.setTextFromDate(DateTimeUtils.getIsoDateFormatter().parse(dob))
        }
        // A verified date of birth cannot be edited.
        binding.accountSaveDateOfBirth.isEnabled = !viewModel.isVerifiedDOB

        // Overwrites any local toggle with the view model's value, for example after
        // onFacebookConnected rebinds.
        isPhoneChecked = viewModel.isMarketingOptIn
        binding.clearPhoneIcon.setImageDrawable(
            ContextCompat.getDrawable(context, if (isPhoneChecked)
                R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked))
    }

    private fun setCheckboxChecked(checked: Boolean) {
        // When detached, neither the icon nor isPhoneChecked changes.
        val context = context?:return
        binding.clearPhoneIcon.setImageDrawable(
            ContextCompat.getDrawable(context, if (checked)
                R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked))
        isPhoneChecked = checked
    }

    private fun saveAccountChanges() {
        if (validateInputs()) {
            viewModel.updateProfile(
                name = "${binding.accountTvMiddlename.text}",
                lastName = "${binding.accountTvLastname.text}",
                phoneNumber = "${binding.addressInput.text}",
                currentPassword = "${binding.accountEmailEditText.text}",
                newPassword = "${binding.accountTvNickname.text}",
                dateOfBirth = binding.accountSaveDateOfBirth.getDateOrNull()?.let {
                    // With no picked date, or a null result from formatDate, dateOfBirth is sent
                    // as an empty string.
                    DateTimeUtils.formatDate(it, DateTimeUtils.getIsoDateFormatter()) ?: ""
                } ?: "",
                marketingOptIn = isPhoneChecked
            )
        }
    }

    /**
     * Checks run in order and the first failure shows one toast and returns false; for example, a
     * filled current password with a blank new one shows error_new_password_empty.
     */
    private fun validateInputs(): Boolean {
        // First Name
        if ("${binding.accountTvMiddlename.text}".isBlank()) {
            showFragmentToast(R.string.error_first_name_empty)
            return false
        }
        
        // Last Name
        if ("${binding.accountTvLastname.text}".isBlank()) {
            showFragmentToast(R.string.error_last_name_empty)
            return false
        }
        
        // Phone Number
        if ("${binding.addressInput.text}".isBlank()) {
            showFragmentToast(R.string.error_phone_no_empty)
            return false
        }
        
        // Check if both current password and new password are empty
        val currentPasswordEmpty = "${binding.accountEmailEditText.text}".isBlank()
        val newPasswordEmpty = "${binding.accountTvNickname.text}".isBlank()
        
        // If both are empty, allow saving without password change
        if (currentPasswordEmpty && newPasswordEmpty) {
            return true
        }
        
        // If one is filled but the other is not, show error for the empty one
        if (currentPasswordEmpty) {
            showFragmentToast(R.string.error_current_password_empty)
            return false
        }
        
        if (newPasswordEmpty) {
            showFragmentToast(R.string.error_new_password_empty)
            return false
        }
        
        return true
    }


    companion object {
        /**
         * Takes no arguments, so everything shown comes from the view model.
         */
        fun create(): AccountFragment = AccountFragment()
    }
}
