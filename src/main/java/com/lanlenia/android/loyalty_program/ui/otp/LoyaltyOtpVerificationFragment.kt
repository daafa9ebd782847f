/*
 * Verifies a phone number for the loyalty program with a six digit code that is either typed into
 * a hidden input or read from an incoming SMS. In onCreate the fragment asks Play services for SMS
 * user consent. Once that request succeeds, a receiver is registered, and a retrieved-SMS
 * broadcast with a SUCCESS status launches its consent intent. An approved consent returns the
 * message, and its first six-digit run goes to the view model, the same setOtp entry point that
 * typed input uses. navigateNext closes the activity with a result.
 */
package com.lanlenia.android.loyalty_program.ui.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.loyaltyotp.LoyaltyOtpVerificationFragmentArgs
import app.binding2.FragmentLoyaltyOtpVerificationBinding
import app.ui.ext.addTextChangeListener
import app.ui.ext.showDismissibleSnackbar
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import app.ui.extensions.finishActivity
import app.ui.extensions.setActivityResult
import app.ui.util.getColorOrBlack
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.minor.pizzacompany.R
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class LoyaltyOtpVerificationFragment : BaseFragment<LoyaltyOtpVerificationViewModel>() {
    /**
     * The view model is created with the hosting activity's default factory rather than the
     * fragment's.
     */
    override val viewModel: LoyaltyOtpVerificationViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    private lateinit var binding: FragmentLoyaltyOtpVerificationBinding

    /**
     * Set only in registerSmsReceiver; lets onDestroy skip unregistering when the consent request
     * never succeeded.
     */
    private var receiverRegistered = false

    /**
     * Activity result launcher, for getting the result from SMS Consent API.
     */
    private val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onConsentResult)

    /**
     * OTP broadcast receiver, which launches the SMS consent intent from the retriever broadcast.
     */
    private val smsReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras ?: return
                val smsRetrieverStatus =
                    (extras.get(SmsRetriever.EXTRA_STATUS) as? Status)
                // With no extras, or with a missing or non-SUCCESS status (for example a timeout),
                // nothing is launched and the code must be typed.
                if (smsRetrieverStatus == null ||
                    smsRetrieverStatus.statusCode != CommonStatusCodes.SUCCESS
                ) {
                    return
                }

                // Get consent intent.
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // The consent screen's result arrives in onConsentResult.
                consentIntent?.let(consentLauncher::launch)
            }
        }

    }

    private fun extractOtpCode(sms: String) {
        // The empty-or-start group matches nothing by itself, so this finds the first six
        // consecutive digits anywhere: "Code 123456 expires" yields 123456, and "1234567" yields
        // 123456.
        val otpPattern: Pattern = Pattern.compile("(|^)\\d{6}")
        val matcher: Matcher = otpPattern.matcher(sms)

        if (matcher.find()) {
            val otpCode = matcher.group(0)

            // A message with no six-digit run leaves the current OTP unchanged.
            otpCode?.let(viewModel::setOtp)
        }
    }

    // Hands the verification outcome back to the hosting activity and closes it.
    private fun finishWithResult(success: Boolean) {
        setActivityResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finishActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results delivered through this callback are forwarded to the view model; the consent
        // result comes through consentLauncher instead.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate, before the view exists, so it happens once per fragment instance.
        requestSmsConsent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoyaltyOtpVerificationBinding.inflate(inflater)
        val args: LoyaltyOtpVerificationFragmentArgs by navArgs()
        // The args come from the activity's intent extras, which LoyaltyProgramActivity sets as
        // the graph arguments.
        viewModel.initialize(args)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.etLoyaltyOptVerificationTransparent.hideKeyboard()
        if (receiverRegistered) {
            // Unregistering happens in onDestroy, the counterpart of the onCreate call that leads
            // to registration.
            context?.unregisterReceiver(smsReceiver)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // true closes with RESULT_OK, false with RESULT_CANCELED.
        viewModel.navigateNext.observe(viewLifecycleOwner) { success ->
            finishWithResult(success)
        }
        viewModel.errorMessage4.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                // A null message shows nothing; otherwise the snackbar uses the theme's
                // colorError.
                binding.root.showDismissibleSnackbar(
                    it,
                    activity.getColorOrBlack(R.attr.colorError)
                )
            }
        }
        viewModel.otpLiveData.observe(viewLifecycleOwner) { otp ->
            if (otp.isNullOrEmpty()) {
                binding.etLoyaltyOptVerificationTransparent.text?.clear()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener(::navigateBack)
            infoText.text = getString(R.string.label_verify_phone_number)
            // Tapping the resend area only focuses the hidden input and opens the keyboard.
            resendLayout.setOnClickListener(::focusOtpInput)
            // Every edit pushes the current text to setOtp, the same entry point the SMS path
            // uses.
            etLoyaltyOptVerificationTransparent.addTextChangeListener { otp ->
                otp?.let(viewModel::setOtp)
            }
        }
    }

    private fun focusOtpInput(view: View?) {
        binding.etLoyaltyOptVerificationTransparent.requestFocus()
        binding.etLoyaltyOptVerificationTransparent.showKeyboard()
    }

    private fun navigateBack(view: View?) {
        // Goes through the activity's back handling, which in LoyaltyProgramActivity reports
        // RESULT_CANCELED and finishes.
        activity?.onBackPressed()
    }

    private fun registerSmsReceiver() {
        receiverRegistered = true

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver; with no
        // handler given, onReceive runs on the main thread.
        context?.registerReceiver(
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    /**
     * Get the consent result from [consentLauncher].
     */
    private fun onConsentResult(result: ActivityResult) {
        // A declined consent or missing data leaves the OTP untouched, so manual entry remains the
        // fallback.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data
                ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                ?.let(::extractOtpCode)
        }
    }

    /**
     * Requesting SMS consent through Google Play services SMS Retriever API.
     */
    private fun requestSmsConsent() {
        // A null sender lets a message from any number trigger consent; if the context is gone or
        // the task fails, no receiver is registered.
        context?.let(SmsRetriever::getClient)
            ?.startSmsUserConsent(null)
            ?.addOnSuccessListener {
                registerSmsReceiver()
            }
    }
}
