/*
 * Collects an email address, checks its format locally, and asks the view model to send an OTP.
 * The view model's LiveData drives the rest. Loading toggles the progress dialog, an error shows a
 * toast, and otpPhoneEvent opens ResetPasswordActivity with the email. Request code 3008 links
 * that launch to onActivityResult, which closes this screen on RESULT_OK.
 */
package com.lanlenia.android.authentication.forgotpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import com.lanlenia.android.authentication.resetpassword.ResetPasswordActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ForgotPasswordBinding
import viewbinding.viewBinding
import app.ui.extensions.slideOut
import app.ui.extensions.showFragmentToastText
import app.ui.extensions.showFragmentToast
import keys.IntentKeys
import progress.PizzaTracker
import app.ui.extensions.finish
import app.textutil.isValidEmail

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password) {

  private val binding: ForgotPasswordBinding by viewBinding(ForgotPasswordBinding::bind)

  val viewModel by viewModels<AuthenticationViewModel>()
  override fun createViewModel() = viewModel

  private val loadingView by lazy { PizzaTracker() }

  private val childManager: FragmentManager by lazy { childFragmentManager }

  companion object {

    fun create() = ForgotPasswordFragment()
  }

  //region lifecycle
  override fun observeViewModel() {
    super.observeViewModel()

    // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and do
    // not pile up when it is recreated.
    viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { show-> showProgress(show) } )

    viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error->
      showFragmentToastText(error)
    })

    // The event's value is the email passed on to the reset screen.
    viewModel.otpPhoneEvent.observe(viewLifecycleOwner, Observer { email->
      openResetPassword(email)
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // The code 3008 must match the one used in openResetPassword. A cancel or any other code
    // leaves this screen open.
    if (resultCode == Activity.RESULT_OK && requestCode == 3008) {
      finish()
    }
  }
  //endregion

  //region HiltBaseFragment
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.btnForgotPassword.setOnClickListener {
      submitEmail()
    }
  }

  /**
   * The progress dialog is shown through this fragment's child manager, which is cached on first
   * use.
   */
  override val dialogFragmentManager: FragmentManager get() = childManager

  override val progressDialog: PizzaTracker get() = loadingView

  //endregion

  //region helper
  fun showProgress(show: Boolean) {
    showDialogWithLifecycle(lifecycle, show)
  }

  private fun openResetPassword(email: String) {
    // When the fragment is detached, the activity is null and nothing happens.
    activity?.let { activity ->
      showFragmentToast(R.string.alert_forgot_password_email_send)
      val intent = Intent(activity, ResetPasswordActivity::class.java)
      intent.putExtra(IntentKeys.OBJECT_KEY, email)
      startActivityForResult(intent, 3008)

      this@ForgotPasswordFragment.activity?.let {
        it.slideOut()
      }
    }
  }

  private fun submitEmail() {
    val email = binding.etForgotPasswordEmail.text.toString()

    // An invalid address stops here, so no OTP request is sent.
    if (!email.isValidEmail()) {
      showFragmentToast(R.string.error_email_invalid)
      return
    }

    viewModel.sendOtp(email)
  }
  //endregion
}
