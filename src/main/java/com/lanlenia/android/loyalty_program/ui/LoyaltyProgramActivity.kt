/*
 * Hosts the loyalty program navigation graph, applies the stored language to its context, and
 * picks the first screen from a launch flag.
 */
package com.lanlenia.android.loyalty_program.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.navigation.Navigation
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint
import app.locale.applyStoredLanguage

@AndroidEntryPoint
class LoyaltyProgramActivity : Hilt_LoyaltyProgramActivity() {
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed on as null; otherwise the context returned by
        // applyStoredLanguage becomes the base.
        super.attachBaseContext(newBase?.let { it.applyStoredLanguage() })
    }

    /**
     * Lazy because the nav host view only exists after setContentView in onCreate.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStoredLanguage()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onBackPressed()", "android.support.v7.app.AppCompatActivity")
    )
    override fun onBackPressed() {
        super.onBackPressed()
        // Back navigation reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isSignUp = intent.getBooleanExtra(EXTRA_IS_FROM_SIGN_UP, false)
        setContentView(R.layout.activity_loyalty_program)
        navController.run {
            navInflater
                .inflate(R.navigation.feature_loyalty_program_nav_graph)
                .apply {
                    // The sign up flow (flag true) starts at OTP verification; any other launch,
                    // including one without the extra, starts at registration.
                    setStartDestination(
                        if (isSignUp) {
                            R.id.loyaltyOtpVerificationFragment
                        } else {
                            R.id.loyaltyProgramRegistrationFragment
                        }
                    )
                }
                .also { setGraph(it, intent.extras) }
        }
    }

    companion object {
        internal const val EXTRA_IS_FROM_SIGN_UP = "is_from_sign_up"
    }
}
