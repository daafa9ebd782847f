/*
 * Hosts the forgot-password screen. On creation it sets the bound layout, installs the toolbar
 * with its title and action-bar flags, and places ForgotPasswordFragment in the container. A back
 * press runs the default handling first and then the slide-out transition. The toolbar shows the
 * call-center menu.
 */
package com.lanlenia.android.authentication.forgotpassword

import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.AuthenticationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ActivityForgotPasswordBinding
import app.ui.extensions.slideOut
import app.ui.extensions.addFragment
import app.ui.extensions.setActionBarFlags

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity<AuthenticationViewModel>() {

  /**
   * LazyThreadSafetyMode.NONE skips locking, which suits access from the main thread, where
   * onCreate first touches it.
   */
  private val binding: ActivityForgotPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityForgotPasswordBinding.inflate(layoutInflater)
  }

  override val viewModel by viewModels<AuthenticationViewModel>()

  //region lifecycle
  override fun onBackPressed() {
    super.onBackPressed()
    slideOut()
  }
  //endregion

  //region HiltBaseActivity
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setSupportActionBar(binding.tbForgotPassword)

    title = getString(R.string.title_auth_forgot_password)
    setActionBarFlags(true)

    // After recreation the fragment manager restores the existing fragment, so adding it again
    // would stack a duplicate.
    if (savedInstanceState == null) {
      addFragment(
          fragment = ForgotPasswordFragment.create(),
          containerId = R.id.flForgotPasswordFragmentContainer
      )
    }
  }

  //endregion

  //region Toolbar

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
    // Returning true makes the inflated menu appear.
    return true
  }

  //endregion
}
