package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.atHome
import com.minor.pizzacompany.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Linking Facebook and signing in with Facebook from the More tab: the login runs through the Facebook SDK's own
 * login manager and login screen; with no Facebook app here, the test answers for Facebook's login screen as it
 * answers the SDK: a token for the user.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInJobTest {

    private val app = SignedInMember().signIn()
    /** The member's main screen, with a saved home address, as the launcher opens it. */
    private val screens by lazy { app.atHome() }

    @After
    fun tearDown() = app.backend.stop()

    /**
     * Taps [button], which starts Facebook's login screen through the SDK; that screen, answered here as Facebook
     * answers it, grants a token issued to [facebookUser] to the screen that asked.
     */
    private fun facebookGrants(button: Int, facebookUser: String) {
        val screen = screens.top
        assertTrue(screen.findViewById<View>(button).performClick())
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, login.component?.className)
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(facebookUser, FacebookSdk.getApplicationId(), facebookUser, request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val granted = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token))
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, granted)
    }

    @Test
    fun aLinkedFacebookAccountSignsInBackToTheMainScreen() {
        screens.tap(R.id.navigation_more)
        screens.tap(R.id.accountView)
        facebookGrants(R.id.connectFacebookButton, "fb-1001")
        screens.settle { app.components.userSession().user?.isFacebookConnected == true }
        screens.back()

        screens.on<MainActivity>()
        screens.tap(R.id.signOutView)
        screens.settle { app.components.userSession().user == null }
        screens.tap(R.id.signInView)
        facebookGrants(R.id.lSignInFacebook, "fb-1001")
        // The sign-in screen closes onto the main screen started again on its home tab, as the e-mail sign-in does.
        screens.settle { screens.top is MainActivity }
        assertEquals(R.id.navigation_home, screens.on<MainActivity>().binding.bottomNavigationView.selectedItemId)
        assertEquals("somchai@example.com", app.components.userSession().user?.email)
    }
}
