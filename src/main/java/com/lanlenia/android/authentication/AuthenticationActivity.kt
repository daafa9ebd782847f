/*
 * Hosts a sign-in and a sign-up tab in a view pager and routes the outcome of authentication,
 * mostly through observers on the view model. The Launcher builds the intent with the modal and
 * standalone extras and plays a slide-up animation. onCreate reads the standalone flag, wires the
 * pager and tabs, registers observers and then starts the Facebook login. Fragment callbacks pass
 * credentials and sign-up data to the view model, whose LiveData opens personal details or the
 * loyalty program, or ends the flow. Results from those screens come back through onActivityResult
 * or the loyalty launcher and end on the main screen or in a result intent carrying a success
 * flag.
 */
package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import com.minor.pizzacompany.R
import com.lanlenia.android.authentication.forgotpassword.ForgotPasswordActivity
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.usermanager.domain.models.User
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.AuthenticationActivityBinding
import datetime.ProgressDialogHost
import app.ui.extensions.slideOut
import app.ui.extensions.slideOutDown
import app.ui.extensions.slideInUp
import app.ui.extensions.setActionBarFlags
import app.ui.extensions.showToastText
import keys.AuthResultExtras
import constants.AuthenticationExtras
import keys.UserExtras
import progress.PizzaTracker
import app.ui.kit.TitledFragmentPagerAdapter

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity(), SignUpListener, ProgressDialogHost {

    override val viewModel: AuthenticationViewModel by viewModels()

    /**
     * The binding is created on its first access, which is the setContentView call in onCreate;
     * NONE skips locking, so it must only be touched on the main thread.
     */
    private val authenticationBinding: AuthenticationActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AuthenticationActivityBinding.inflate(layoutInflater)
    }

    /**
     * Stays false unless the launching intent sets the standalone extra; false selects
     * setActionBarFlags instead of the close-icon up button.
     */
    private var isStandalone: Boolean = false

    override val progressDialog: PizzaTracker by lazy { PizzaTracker() }
    override val dialogFragmentManager: FragmentManager by lazy { supportFragmentManager }
    /**
     * Sign-in is page 0 and sign-up is page 1; openTab and openSecondTab depend on this order.
     */
    private val adapter: TitledFragmentPagerAdapter by lazy {
        TitledFragmentPagerAdapter(supportFragmentManager).apply {
            addFragment(
                SignInFragment.newInstance(),
                getString(R.string.label_auth_sign_in)
            )
            addFragment(
                SignUpFragment.create(),
                getString(R.string.label_auth_sign_up)
            )
        }
    }

    companion object Launcher {

        /**
         * The modal extra is always true here, so an activity started through the Launcher
         * animates with slideOutDown on back.
         */
        private fun getIntent(activity: Activity, isStandalone: Boolean) =
            Intent(activity, AuthenticationActivity::class.java).apply {
                putExtra(AuthenticationExtras.modalKey, true)
                putExtra(AuthenticationExtras.standaloneKey, isStandalone)
            }

        /**
         * Start authentication activity for result
         */
        fun startForResult(activity: Activity, requestCode: Int, isStandalone: Boolean = false) {
            activity.startActivityForResult(getIntent(activity, isStandalone), requestCode)
            activity.slideInUp()
        }

        /**
         * Start authentication activity using [ActivityResultLauncher]
         */
        fun startWithLauncher(
            activity: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            isStandalone: Boolean = false
        ) {
            val intent = getIntent(activity, isStandalone)
            activityResultLauncher.launch(intent)
            activity.slideInUp()
        }
    }

    /**
     * The result code is RESULT_OK even when success is false, so callers must read the success
     * extra to learn the outcome.
     */
    private fun finishForResult(success: Boolean) {
        setResult(RESULT_OK, Intent().apply { putExtra(AuthResultExtras.successKey, success) })
        finish()
    }

    private fun openMainActivity() {
        MainActivity.startMainActivity(this, R.id.navigation_home)
        finish()
        slideOut()
    }

    /**
     * The result comes back in onActivityResult under personalDetailsRequestCode.
     */
    private fun openPersonalDetails(user: User) {
        startActivityForResult(Intent(this, PersonalDetailsActivity::class.java).apply {
            putExtra(UserExtras.userKey, user)
        }, personalDetailsRequestCode)
    }

    /**
     * Selects tab 1 and also moves the pager, but only when the adapter has more than one page;
     * with the two pages added above, count is 2, so currentItem becomes 1. With a null adapter,
     * count falls back to 0 and only the tab selection is tried.
     */
    private fun openSecondTab() {
        authenticationBinding.tabLayout.getTabAt(1)?.select()
        authenticationBinding.viewPager.run {
            (adapter?.count ?: 0).takeIf {
                it > 1
            }?.let {
                currentItem = 1
            }
        }
    }

    /**
     * Registered in a property initializer, which is early enough for the Activity Result API; on
     * RESULT_OK the device is verified, and any other result clears the session.
     */
    private val loyaltyProgramContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.verifyDevice()
            } else {
                viewModel.clearSession()
            }
        }

    private fun openLoyaltyProgram(phoneNumber: String) {
        val loyaltyIntent = Intent(this, LoyaltyProgramActivity::class.java).apply {
            putExtra("phoneNumber", phoneNumber)
        }
        loyaltyProgramContract.launch(loyaltyIntent)
    }

    /**
     * On success, opens the main screen and finishes; on failure, finishes with the success extra
     * set to false.
     */
    private fun handleAuthResultState(success: Boolean) {
        if (success) {
            openMainActivity()
        } else {
            finishForResult(success)
        }
    }

    /**
     * Index 1 goes through openSecondTab so the pager moves too; any other index only selects the
     * tab.
     */
    private fun openTab(index: Int) {
        if (index == 1) {
            openSecondTab()
        } else {
            authenticationBinding.tabLayout.getTabAt(index)?.select()
        }
    }

    private fun setupObservers() {
        with(viewModel) {
            // A true loading value starts device registration, and its outcome arrives through
            // addDeviceResultLiveData below.
            loadingLiveData.observe(this@AuthenticationActivity) {
                if (it == true) {
                    viewModel.addDevice()
                }
            }
            phoneNumberEvent.observe(this@AuthenticationActivity, ::openLoyaltyProgram)
            errorMessage.observe(this@AuthenticationActivity) {
                it?.let { this@AuthenticationActivity.showToastText(it) }
            }
            // Null users are ignored; a non-null user opens the personal details screen.
            userLiveData.observe(this@AuthenticationActivity) {
                it?.let {
                    openPersonalDetails(it)
                }
            }

            loading.observe(this@AuthenticationActivity) {
                this@AuthenticationActivity.setLoading(it)
            }
            // The emitted value is ignored; isDeviceRegistered() decides between opening the main
            // screen and finishing with success=false.
            addDeviceResultLiveData.observe(this@AuthenticationActivity) {
                handleAuthResultState(isDeviceRegistered())
            }
            // An OTP phone event switches back to the sign-in page at index 0.
            otpPhoneEvent.observe(this@AuthenticationActivity) {
                openTab(0)
            }
        }
    }

    /**
     * Branches are tested in order. Personal details only acts on RESULT_OK, so a cancel leaves
     * this screen open. Code 3006 always finishes but passes on only RESULT_OK. Code 10006
     * finishes with success=true whatever the result code. Any other result that has data and was
     * not cancelled goes to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == personalDetailsRequestCode -> if (resultCode == RESULT_OK) {
                handleAuthResultState(true)
            }

            requestCode == 3006 -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                }
                finish()
            }

            requestCode == 10006 -> finishForResult(true)
            data == null || resultCode == RESULT_CANCELED -> return
            else -> viewModel.onActivityResult2(requestCode, resultCode, data)
        }
    }

    /**
     * super may finish the activity first; the modal extra then chooses the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra(AuthenticationExtras.modalKey, false)) {
            slideOutDown()
        } else {
            slideOut()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the action bar is set up, because it chooses between the close indicator and
        // setActionBarFlags.
        isStandalone = intent.getBooleanExtra(AuthenticationExtras.standaloneKey, false)
        setContentView(authenticationBinding.root)
        setSupportActionBar(authenticationBinding.toolbar)
        title = getString(R.string.label_auth_activity_title)
        if (isStandalone) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_close_primary_inverse)
            }
        } else {
            setActionBarFlags(true)
        }

        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        authenticationBinding.viewPager.adapter = adapter
        authenticationBinding.tabLayout.setupWithViewPager(authenticationBinding.viewPager)

        // Observers are in place before the Facebook login starts; the generic error string is
        // passed in as its failure message.
        viewModel.refreshFirstTimeState()
        setupObservers()
        viewModel.loginWithFacebook(getString(R.string.error_auth_generic))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_toolbar_call_center, menu)
        return true
    }

    /**
     * The help item starts a chat session once the client is created asynchronously; any other
     * item returns false and stays unhandled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            viewModel.getChatUI(this).createClient(this).onResult { _, chatUIClient ->
                chatUIClient.startChatSession(this)
            }
            return true
        }
        return false
    }

    private fun openForgotPassword() {
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    /**
     * This listener callback starts ForgotPasswordActivity without finishing this screen.
     */
    override fun onNavigateBack() {
        openForgotPassword()
    }

    override fun onCredentialsEntered(username: String?, password: String?) {
        viewModel.loginWithCredentials(username, password)
    }

    override fun onSignUpSubmitted(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        password: String?,
        dateOfBirth: String,
        supportsLeaseRate: Boolean,
        isMemberEmailUpdateTermsClicked: Boolean
    ) {
        viewModel.registerUser(
            firstName,
            lastName,
            email,
            phoneNumber,
            password,
            dateOfBirth,
            supportsLeaseRate,
            isMemberEmailUpdateTermsClicked
        )
    }

    /**
     * Shows or hides the progress dialog, tied to this activity's lifecycle; it is driven by the
     * loading observer.
     */
    fun setLoading(loading: Boolean) {
        showDialogWithLifecycle(lifecycle, loading)
    }

    /**
     * Passes the loading flag and this activity to the view model's Facebook login.
     */
    override fun onLoadingChanged(loading: Boolean) {
        viewModel.startFacebookLogin(this, loading)
    }

    /**
     * Although it is declared last, it is set when the instance is constructed, before any result
     * callback reads it.
     */
    private val personalDetailsRequestCode = 1000
}
