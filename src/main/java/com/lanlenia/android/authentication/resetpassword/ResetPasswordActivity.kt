/*
 * Hosts the reset-password screen. It inflates the layout, makes the toolbar the action bar with a
 * title, and on first creation reads the email string from the launching intent and puts a new
 * ResetPasswordFragment for it into the container; with no such extra, no fragment is added.
 */
package com.lanlenia.android.authentication.resetpassword

import android.os.Bundle
import com.minor.pizzacompany.R
import constants.ExtraKeys
import app.binding2.ResetPasswordBinding2
import app.ui.extensions.replaceFragment
import app.ui.extensions.setActionBarFlags

class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    private val binding: ResetPasswordBinding2 by lazy(LazyThreadSafetyMode.NONE) {
        ResetPasswordBinding2.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.tbResetPassword)
        setTitle(getString(R.string.label_auth_personal_details))
        setActionBarFlags(true)
        // Only on first creation, because after a recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard its state.
        if(savedInstanceState == null) {
            intent?.let {
                val extraData = it.getStringExtra(ExtraKeys.Key)
                extraData?.let { email ->
                    replaceFragment(
                        ResetPasswordFragment.newInstance(email),
                        R.id.flResetPasswordFragmentContainer
                    )
                }
            }
        }
    }
}
