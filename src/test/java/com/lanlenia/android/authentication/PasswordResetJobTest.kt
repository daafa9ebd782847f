package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import backend.StandInBackend
import com.lanlenia.android.authentication.forgotpassword.ForgotPasswordActivity
import com.lanlenia.android.authentication.resetpassword.ResetPasswordActivity
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A PIN is e-mailed to the user who forgot the password, and the PIN sets a new one. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobTest {

    private val backend = StandInBackend()
    /**
     * The address typed into the forgot-password screen, passed to the reset screen, and used to
     * look up the backend's sent mail.
     */
    private val email = "somchai@example.com"

    @Before
    fun setUp() {
        backend.start()
        backend.pointAppHere()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Sleeps, then drains the main looper, so that callbacks posted to it can run between checks.
     * It gives up after 300 rounds of 20 ms, about six seconds, and then fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue("timed out", done())
    }

    private fun requestPin(): Intent {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etForgotPasswordEmail).setText(email)
        activity.findViewById<android.view.View>(R.id.btnForgotPassword).performClick()
        // Peeks rather than pops, so the wait does not consume the started-activity record that
        // the next line reads.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun forgottenPasswordSendsThePinAndOpensTheResetScreen() {
        val reset = requestPin()
        assertEquals(ResetPasswordActivity::class.java.name, reset.component?.className)
        assertEquals(email, reset.getStringExtra("object"))
        // single() also fails the test unless exactly one message went to this address.
        assertTrue(backend.sentMessages(email).single().contains("PIN"))
    }

    @Test
    fun theEmailedPinSetsTheNewPassword() {
        // Takes the app's own Hilt components, so the service built below shares the API client
        // and user session that the screens use.
        val components = dagger.hilt.EntryPoints.get(RuntimeEnvironment.getApplication(),
            com.lanlenia.android.common.PizzaApplicationInjector::class.java) as com.lanlenia.android.common.AppComponents
        val service = AuthenticationService(components.pizzaApi(), components.userSession(),
            app.di.CartStoreProvider.provideCartStorage(RuntimeEnvironment.getApplication()))
        var sent = false
        // The failure callback is empty, so a failed request shows up only as the timeout on the
        // next line.
        service.requestOtp(email, { sent = true }, { })
        idleUntil { sent }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity::class.java).putExtra("object", email)
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        // Takes the first run of six digits in the one mailed message; !! fails the test if there
        // is none.
        val pin = Regex("\\d{6}").find(backend.sentMessages(email).single())!!.value
        reset.findViewById<EditText>(R.id.etResetPasswordCode).setText(pin)
        reset.findViewById<EditText>(R.id.etResetPasswordNew).setText("newpass99")
        reset.findViewById<android.view.View>(R.id.btResetPassword).performClick()
        // The reset screen finishing is the only sign that it is done; its result code then tells
        // success from failure.
        idleUntil { reset.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)

        var signedIn = false
        // Signing in with the new password proves the PIN changed it.
        service.loginWithPassword(email, "newpass99", { signedIn = true }, { })
        idleUntil { signedIn }
    }
}
