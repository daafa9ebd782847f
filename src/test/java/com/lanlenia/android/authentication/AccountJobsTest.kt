package com.lanlenia.android.authentication

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LiveData
import app.loyaltyotp.LoyaltyOtpVerificationFragmentArgs
import com.lanlenia.android.common.Screens
import com.lanlenia.android.common.texts
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.loyalty_program.ui.LoyaltyProgramActivity
import com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.lanlenia.android.more.MoreViewModel
import com.lanlenia.android.more.settings.SettingsActivity
import com.lanlenia.android.usermanager.domain.models.User
import com.minor.pizzacompany.R
import io.LocaleStyle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Sign-in, settings and sign-out from the main screen's More tab through the screens as the program opens them; sign-up,
 * profile completion, the phone OTP and profile edits through the sign-up, OTP and account view models; against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    /** What the live data says from now on, in order. */
    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    private fun serverUser() = runBlocking { app.components.pizzaApi().getUser() }

    /** The sign-up's phone step: the code texted to the phone is typed into the OTP screen. */
    private fun signUpCodeIsEntered(phone: String) {
        val otp = app.viewModel<LoyaltyOtpVerificationViewModel>()
        otp.initialize(LoyaltyOtpVerificationFragmentArgs(phone, isFromSignUp = true))
        app.waitFor { otp.registerResponse.value != null }
        otp.setOtp(Regex("\\d{6}").find(app.backend.sentMessages(phone).single())!!.value)
        otp.verifyOtpIfComplete()
        // the screen holds its spinner a moment after the answer: let the main clock run on
        app.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); otp.navigateNext.value == true }
    }

    /** The main screen of the member with a saved home address (without one, the home asks for a location on the map). */
    private fun mainScreen() = app.signIn().atHome()

    /** The sign-in screen, opened from the More tab once the member has signed out there. */
    private fun signInScreen() = mainScreen().apply {
        tap(R.id.navigation_more)
        tap(R.id.signOutView)
        settle { app.components.userSession().user == null }
        tap(R.id.signInView)
    }

    /** The sign-in form filled in; gives its sign-in button. */
    private fun Screens.fill(email: String, password: String) = on<AuthenticationActivity>().run {
        findViewById<EditText>(R.id.etSignInEmail).setText(email)
        findViewById<EditText>(R.id.etSignInPassword).setText(password)
        findViewById<View>(R.id.btSignIn)
    }

    @Test
    fun memberSignsOutAndBackInFromTheMoreTabButAnUnverifiedPhoneIsSentToTheCodeFirst() {
        val screens = signInScreen()
        screens.tap(screens.fill("somchai@example.com", "wrong"))
        assertNull(app.components.userSession().user)

        // Backing out of the phone code leaves nobody signed in.
        screens.tap(screens.fill("malee@example.com", "pizza1234"))
        screens.settle { screens.top is LoyaltyProgramActivity }
        screens.back()
        screens.settle { screens.top is MainActivity }
        assertNull(app.components.userSession().user)

        // Signed in, the sign-in screen closes onto the main screen started again on its home tab.
        screens.tap(R.id.signInView)
        screens.tap(screens.fill("somchai@example.com", "pizza1234"))
        screens.settle { screens.top is MainActivity }
        assertEquals(R.id.navigation_home, screens.on<MainActivity>().binding.bottomNavigationView.selectedItemId)
        assertEquals("Somchai", app.components.userSession().user?.firstName)
    }

    @Test
    fun newAccountIsCreatedOnceThePhoneCodeIsEntered() {
        val phone = "0861112222"
        val signUp = app.viewModel<SignUpViewModel>()
        val checked = signUp.phoneNumberEvent.record()
        signUp.signUp("nok@example.com", phone)
        app.waitFor { checked.isNotEmpty() }

        signUpCodeIsEntered(phone)

        val auth = app.viewModel<AuthenticationViewModel>()
        val done = auth.loadingLiveData.record()
        auth.registerUser("Nok", "Saelim", "nok@example.com", phone, "secret12", "1998-04-01", true, false)
        app.waitFor { true in done }
        val user = serverUser()
        assertEquals("nok@example.com", user.email)
        assertEquals(true, user.isVerifiedOTP)
    }

    @Test
    fun facebookNewcomerCompletesTheProfile() {
        val details = app.viewModel<PersonalDetailsViewModel>()
        // the profile Facebook's graph answered for a Facebook user with no account yet
        details.bindUser(User("", "Dao", "Srisuk", "dao@example.com", "", "", "fb-2002", dateOfBirth = "", consentsIDs = null))
        val checked = details.phoneNumberEvent.record()
        details.sendResetEmail("dao@example.com", "0873334444")
        app.waitFor { checked.isNotEmpty() }
        signUpCodeIsEntered("0873334444")

        val done = details.registrationCompleteLiveData.record()
        details.saveProfile("Dao", "Srisuk", "dao@example.com", "0873334444", "1999-09-09", false, true)
        app.waitFor { done.isNotEmpty() }
        assertEquals(listOf(true), done)
        assertEquals("fb-2002", serverUser().facebookId)
    }

    @Test
    fun unverifiedMemberJoinsTheLoyaltyProgrammeWithTheSmsCode() {
        val screens = signInScreen()
        screens.tap(screens.fill("malee@example.com", "pizza1234"))
        screens.settle { screens.top is LoyaltyProgramActivity }

        // The registration holds the member's phone; the terms accepted, its confirmation texts the code.
        screens.tap("I accept the terms and conditions")
        screens.tap("Confirm")
        val field = { screens.top.findViewById<EditText>(R.id.etLoyaltyOptVerificationTransparent) }
        screens.settle { field()?.isShown == true }
        // The code screen says where the SMS went, its reference and when it may be sent again.
        val sms = app.backend.sentMessages("0898765432").single()
        screens.shown("We sent an OTP to 089 876 5432")
        screens.shown("Ref: ${Regex("ref (\\w+)").find(sms)!!.groupValues[1]}")
        assertTrue(screens.top.window.decorView.texts().any { it.matches(Regex("You can resend the OTP in \\d+ s")) })
        // Once the countdown has run out, the member asks for the code again and it is texted anew.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        screens.tap("Resend OTP")
        app.waitFor { app.backend.sentMessages("0898765432").size == 2 }

        // The new code typed digit by digit is checked with the sixth; the member is signed in with the phone verified.
        Regex("\\d{6}").find(app.backend.sentMessages("0898765432").last())!!.value.forEach { field().append(it.toString()) }
        screens.settle { screens.top is MainActivity }
        assertEquals(true, serverUser().isVerifiedOTP)
    }

    @Test
    fun profileIsEdited() {
        app.signIn()
        val more = app.viewModel<MoreViewModel>()
        var saved = false
        more.profileNoChangeAction = { saved = true }
        more.updateProfile(more.firstName, "Jaidee-Suk", more.phoneNumber, "", "", more.dateOfBirth, more.isMarketingOptIn)
        app.waitFor { saved }
        assertEquals("Jaidee-Suk", serverUser().lastName)
        assertEquals("Jaidee-Suk", app.components.userSession().user?.lastName)
    }

    @Test
    fun settingsChangeTheLanguageAndThePromotions() {
        val screens = mainScreen()
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.settingView)
        val promotions = screens.on<SettingsActivity>().findViewById<SwitchCompat>(R.id.pushNotificationSwitch)
        val chosen = !promotions.isChecked
        screens.tap(R.id.pushNotificationView)
        assertEquals(chosen, promotions.isChecked)

        // A new language is sent to the account, and the main screen starts again in it.
        screens.tap(R.id.languageThaiCheckableTextView)
        screens.settle { screens.top is MainActivity }
        assertEquals(LocaleStyle.THAI, serverUser().language)

        // The settings read back what was last chosen.
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.settingView)
        assertEquals(chosen, screens.on<SettingsActivity>().findViewById<SwitchCompat>(R.id.pushNotificationSwitch).isChecked)
    }
}
