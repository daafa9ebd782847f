package com.lanlenia.android.authentication

import android.os.Looper
import androidx.lifecycle.LiveData
import app.loyaltyotp.LoyaltyOtpVerificationFragmentArgs
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel
import com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel
import com.lanlenia.android.more.MoreViewModel
import io.LocaleStyle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 2, 4, 8, 9, 10 and 11 through the sign-in, sign-up, OTP and account view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = SignedInMember()

    @After
    fun tearDown() = app.backend.stop()

    /** What the live data says from now on, in order. */
    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    private fun serverUser() = runBlocking { app.components.pizzaApi().getUser() }

    @Test
    fun memberSignsInWithEmailAndPasswordButAnUnverifiedPhoneIsSentToTheCodeFirst() {
        val auth = app.viewModel<AuthenticationViewModel>()
        val errors = auth.errorEvent.record()
        val signedIn = auth.loadingLiveData.record()
        val toVerify = auth.phoneNumberEvent.record()

        auth.loginWithCredentials("somchai@example.com", "wrong")
        app.waitFor { errors.isNotEmpty() }
        assertNull(app.components.userSession().user)

        auth.loginWithCredentials("somchai@example.com", "pizza1234")
        app.waitFor { true in signedIn }
        assertEquals("Somchai", app.components.userSession().user?.firstName)

        auth.loginWithCredentials("malee@example.com", "pizza1234")
        app.waitFor { toVerify.isNotEmpty() }
        assertEquals(listOf("0898765432"), toVerify)
    }

    @Test
    fun newAccountIsCreatedOnceThePhoneCodeIsEntered() {
        val phone = "0861112222"
        val signUp = app.viewModel<SignUpViewModel>()
        val checked = signUp.phoneNumberEvent.record()
        signUp.signUp("nok@example.com", phone)
        app.waitFor { checked.isNotEmpty() }

        val otp = app.viewModel<LoyaltyOtpVerificationViewModel>()
        otp.initialize(LoyaltyOtpVerificationFragmentArgs(phone, isFromSignUp = true))
        app.waitFor { otp.registerResponse.value != null }
        val code = Regex("\\d{6}").find(app.backend.sentMessages(phone).single())!!.value
        otp.setOtp(code)
        otp.verifyOtpIfComplete()
        // the screen holds its spinner a moment after the answer: let the main clock run on
        app.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); otp.navigateNext.value == true }

        val auth = app.viewModel<AuthenticationViewModel>()
        val done = auth.loadingLiveData.record()
        auth.registerUser("Nok", "Saelim", "nok@example.com", phone, "secret12", "1998-04-01", true, false)
        app.waitFor { true in done }
        val user = serverUser()
        assertEquals("nok@example.com", user.email)
        assertEquals(true, user.isVerifiedOTP)
    }

    @Test
    fun unverifiedMemberJoinsTheLoyaltyProgrammeWithTheSmsCode() {
        app.signIn("malee@example.com")
        val form = app.viewModel<LoyaltyProgramRegistrationViewModel>()
        val sent = form.registerResult.record()
        form.loadUserPhone()
        form.toggleTermsAccepted()
        assertTrue(form.isRegisterEnabled())
        form.onConfirmClicked()
        app.waitFor { sent.isNotEmpty() }

        val phone = form.phoneNumber.value!!
        val otp = app.viewModel<LoyaltyOtpVerificationViewModel>()
        otp.initialize(LoyaltyOtpVerificationFragmentArgs(phone, registerLoyaltyResponse = sent.single()))
        otp.setOtp(Regex("\\d{6}").find(app.backend.sentMessages(phone).single())!!.value)
        otp.verifyOtpIfComplete()
        app.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); otp.navigateNext.value == true }
        assertEquals(true, serverUser().isVerifiedOTP)
    }

    @Test
    fun profileIsEdited() {
        app.signIn()
        val more = app.viewModel<MoreViewModel>()
        var saved = false
        more.profileNoChangeAction = { saved = true }
        more.updateProfile(more.firstName, "Jaidee-Suk", more.phoneNumber, "", "", more.email, more.isMarketingOptIn)
        app.waitFor { saved }
        assertEquals("Jaidee-Suk", serverUser().lastName)
        assertEquals("Jaidee-Suk", app.components.userSession().user?.lastName)
    }

    @Test
    fun languageIsChanged() {
        app.signIn()
        val more = app.viewModel<MoreViewModel>()
        var changed = false
        more.languageChangedAction = { changed = true }
        more.language = LocaleStyle.THAI
        more.changeLanguage()
        app.waitFor { changed }
        assertEquals(LocaleStyle.THAI, serverUser().language)
    }

    @Test
    fun memberSignsOut() {
        app.signIn()
        val more = app.viewModel<MoreViewModel>()
        assertTrue(more.isSignedIn)
        val removed = more.removeDeviceEvent.record()
        more.removeDevice()
        app.waitFor { removed.isNotEmpty() }
        more.resetSession()
        assertFalse(more.isSignedIn)
        assertNull(app.components.userSession().user)
    }
}
