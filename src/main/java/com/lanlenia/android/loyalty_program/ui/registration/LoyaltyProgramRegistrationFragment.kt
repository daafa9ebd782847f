/*
 * Hosts the loyalty registration screen: it inflates the data-binding layout, seeds the ViewModel
 * with flags from the host activity's intent and the user's stored phone, then reacts to its
 * LiveData. A registration result moves on to OTP verification with the entered phone number, and
 * error messages appear as a snackbar. Activity results go straight to the ViewModel, and the
 * terms text opens a link in the browser.
 */
package com.lanlenia.android.loyalty_program.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.di.ViewModelFactory
import app.base.BaseFragment
import app.ui.ext.linkify
import app.ui.ext.showDismissibleSnackbar
import app.ui.ext.getPdpaLink
import app.ui.util.getColorOrBlack
import app.share.openUrl as openInBrowser
import com.minor.pizzacompany.R
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse
import app.binding2.LoyaltyProgramRegistrationBinding

/**
 * Fragment for loyalty program registration.
 * Collects the phone number from the user and navigates on once registration succeeds.
 */
class LoyaltyProgramRegistrationFragment : BaseFragment<LoyaltyProgramRegistrationViewModel>() {

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment, but created through the host activity's default factory.
     */
    override val viewModel: LoyaltyProgramRegistrationViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    private lateinit var binding: LoyaltyProgramRegistrationBinding

    override fun observeViewModel() {
        super.observeViewModel()
        // registerResult is a SingleLiveEvent, so each result triggers one navigation.
        viewModel.registerResult.observe(viewLifecycleOwner, Observer { response ->
            navigateToSuccess(response)
        })

        // Null messages are skipped, so no empty snackbar is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            message?.let {
                binding.root.showDismissibleSnackbar(
                    it,
                    activity.getColorOrBlack(R.attr.colorError),
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ViewModel reloads the user's phone only for request code 1001 with RESULT_OK; other
        // results change nothing.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    private fun navigateToSuccess(response: RegisterLoyaltyResponse) {
        // Without a phone number there is nothing to verify, so navigation is skipped.
        val phoneNumber = viewModel.phoneNumber.value ?: return
        val action = LoyaltyProgramRegistrationFragmentDirections
            .toLoyaltyOtpVerification(
                phoneNumber = phoneNumber,
                response = response,
            )
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoyaltyProgramRegistrationBinding.inflate(inflater)
        val vm = viewModel
        // Flags come from the activity intent rather than fragment arguments, and must be applied
        // before loadUserPhone, which skips the pre-fill when changePhoneNumberFlow is true; with
        // no extras the ViewModel keeps its defaults.
        requireActivity().intent?.extras?.let { args ->
            vm.applyArguments(LoyaltyProgramRegistrationFragmentArgs.fromBundle(args))
        }
        vm.loadUserPhone()
        binding.setViewModel(vm)

        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            // Back closes the whole activity instead of popping the navigation stack.
            toolbar.setNavigationOnClickListener { activity?.finish() }

            // The terms link is looked up when the text is clicked
            termsTextView.linkify({
                openUrl(
                    requireContext().getPdpaLink(
                        "auth_link_term_and_condition",
                    ),
                )
            })
        }
    }

    /**
     * A null URL opens nothing.
     */
    private fun openUrl(url: String?) {
        url?.let {
            openInBrowser(it)
        }
    }
}
