package com.lanlenia.android.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.lanlenia.android.inbox.messagedetails.MessageDetailsActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.onboarding.OnBoardingActivity
import com.lanlenia.android.splashscreen.entity.ForceUpdate
import com.minor.pizzacompany.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher. It hands its intent to the view model, which loads the configuration and the
 * categories and then sends the user to the main screen or to onboarding; a pushed message opens
 * its details, a click action opens the main screen on that link, and a force update stops here.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashScreenViewModel>() {

    override val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.handleIntent(intent)
        viewModel.addDevice()
        viewModel.getFirebaseConfig()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.mainNavigation.observe(this) { openNext(Intent(this, MainActivity::class.java)) }
        viewModel.onboardingNavigation.observe(this) {
            openNext(Intent(this, OnBoardingActivity::class.java).putExtra("screen_type", "intro"))
        }
        viewModel.deepLink.observe(this) { openNext(Intent(this, MainActivity::class.java).setData(it)) }
        viewModel.messageDetails.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            MessageDetailsActivity.start(this, it)
            finish()
        }
        viewModel.forceUpdateEvent.observe(this) { showForceUpdate(it) }
    }

    private fun openNext(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * The dialog can't be dismissed: its button opens the store page, and the app goes no further.
     */
    private fun showForceUpdate(forceUpdate: ForceUpdate) {
        AlertDialog.Builder(this)
            .setMessage(forceUpdate.forceUpdateMessage)
            .setCancelable(false)
            .setPositiveButton(R.string.label_force_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdate.appStoreUrl)))
            }
            .show()
    }
}
