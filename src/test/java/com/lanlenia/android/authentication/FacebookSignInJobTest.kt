package com.lanlenia.android.authentication

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.lanlenia.android.coupons.SignedInMember
import com.lanlenia.android.more.MoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 9 (link Facebook) and 3 (sign in with Facebook): the login runs through the Facebook SDK's own login manager;
 * with no Facebook app here, the test answers for Facebook's login screen as it answers the SDK: a token for the user.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInJobTest {

    private val app = SignedInMember()
    private val facebookLogin = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()

    @After
    fun tearDown() = app.backend.stop()

    private fun <T> LiveData<T>.record() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }

    /** Facebook's login screen, started with the SDK's request, grants it a token issued to [facebookUser]. */
    private fun facebookGrants(started: Intent, facebookUser: String): Intent {
        assertEquals(FacebookActivity::class.java.name, started.component?.className)
        val request = started.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(facebookUser, FacebookSdk.getApplicationId(), facebookUser, request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        return Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token))
    }

    @Test
    fun linkedFacebookAccountSignsIn() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val account = Fragment()
        screen.supportFragmentManager.beginTransaction().add(account, "account").commitNow()

        app.signIn()
        val more = app.viewModel<MoreViewModel>()
        var linked = false
        more.loginCompletedAction = { linked = true }
        more.loginWithFacebook(account)
        more.onActivityResult(facebookLogin, Activity.RESULT_OK, facebookGrants(shadowOf(screen).nextStartedActivityForResult.intent, "fb-1001"))
        app.waitFor { linked }
        assertTrue(app.components.userSession().user!!.isFacebookConnected)
        more.resetSession()

        val auth = app.viewModel<AuthenticationViewModel>()
        val signedIn = auth.loadingLiveData.record()
        auth.loginWithFacebook("error")
        auth.startFacebookLogin(screen, true)
        auth.onActivityResult2(facebookLogin, Activity.RESULT_OK, facebookGrants(shadowOf(screen).nextStartedActivityForResult.intent, "fb-1001"))
        app.waitFor { true in signedIn }
        assertEquals("somchai@example.com", app.components.userSession().user?.email)
    }
}
