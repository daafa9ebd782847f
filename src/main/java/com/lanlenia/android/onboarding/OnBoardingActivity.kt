/*
 * Runs the onboarding flow. On a fresh start it picks the first fragment from the "screen_type"
 * extra, then asks for notification permission. It watches two events from the view model. A
 * permission-check event opens the main screen when fine location is granted, and otherwise shows
 * the location fragment again. A navigate event always opens the main screen and closes this
 * activity. If the notification request is denied, or a rationale is due, a dialog offers to open
 * the system notification settings.
 */
package com.lanlenia.android.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.CrashLogger
import com.lanlenia.android.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import intro.OnBoardingFragment
import location.OnBoardingFragment2
import app.ui.extensions.slideIn
import app.ui.extensions.replaceFragment

@AndroidEntryPoint
internal class OnBoardingActivity : Hilt_OnBoardingActivity() {

    override val viewModel: OnBoardingViewModel by viewModels()

    /**
     * The launcher is registered as a field because registerForActivityResult must be called
     * before the activity reaches STARTED. Its callback only acts when permission is denied.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showNotificationRationale()
            }
        }

    /**
     * Back closes the whole activity instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two layout flags let content draw behind the status bar, and the transparent
        // colour lets that content show through.
        with(window) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_on_boarding)
        // A fragment is added only when savedInstanceState is null, because after recreation the
        // fragment manager restores the existing one. "intro" selects OnBoardingFragment; any
        // other value, including a missing extra, selects OnBoardingFragment2.
        savedInstanceState ?: when (intent.getStringExtra("screen_type")) {
            "intro" ->
                replaceFragment(OnBoardingFragment.newInstance(), R.id.container, true, "javaClass")
            else ->
                replaceFragment(OnBoardingFragment2.newInstance(), R.id.container, true, "javaClass")

        }
        // This runs on every onCreate, including recreations, and does nothing once the permission
        // is granted.
        requestNotificationPermission()


    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.permissionCheckEvents.observe(this) { onPermissionStatusChanged(it) }
        viewModel.navigateToMainEvents.observe(this) { onNavigateToMain(it) }
    }

    private fun onNavigateToMain(unit: Unit) {
        navigateToMain()
    }

    /**
     * Only ACCESS_FINE_LOCATION counts here, so a coarse-only grant still sends the user back to
     * the location fragment.
     */
    private fun onPermissionStatusChanged(unit: Unit) {
        if (hasLocationPermission()) {
            navigateToMain()
        } else {
            showOnBoardingFragment()
        }
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * finish() after starting MainActivity keeps onboarding off the back stack.
     */
    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        slideIn()
        finish()
    }

    /**
     * A new fragment instance is built each time; it slides in from the end edge and slides out
     * towards the start edge.
     */
    private fun showOnBoardingFragment() {
        val fragment = OnBoardingFragment2.newInstance().apply {
            enterTransition = Slide(Gravity.END)
            exitTransition = Slide(Gravity.START)
        }
        replaceFragment(fragment, R.id.container, true, "javaClass")
    }

    /**
     * There are three cases. If permission is already granted, nothing happens. If a rationale is
     * due because of an earlier denial, the dialog is shown first. Otherwise the system prompt is
     * launched, and a denial there also leads to the dialog.
     */
    private fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationRationale()
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showNotificationRationale() {
        AlertDialog.Builder(this)
            .setTitle(R.string.label_rationale_title_notification_permission)
            .setMessage(R.string.label_rationale_description_notification_permission)
            .setPositiveButton(R.string.label_ok) { _, _ ->
                openNotificationSettings()
            }
            .setNegativeButton(R.string.label_no, null)
            .show()
    }

    /**
     * From Android O the standard package extra is used; below O, the "app_package" and "app_uid"
     * pair is sent instead. Any exception, such as no activity handling the intent, is logged
     * rather than thrown, so tapping the dialog button cannot crash the screen.
     */
    private fun openNotificationSettings() {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else {
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            CrashLogger.instance.logThrowable(e)
            e.printStackTrace()
        }
    }


}
