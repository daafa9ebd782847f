/*
 * Wraps the Facebook LoginManager singleton for logging out and starting read-permission logins.
 * Call logOutAndRegister before logIn or logInFromFragment, so that the callback is attached to
 * the callbackManager before the login starts.
 */
package com.lanlenia.android.common.thirdparty

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FacebookLoginHelper {
    val instance: FacebookLoginHelper get() = this

    private val emailPermission = "email"

    /**
     * Exceptions from logging out are caught and handed to CrashLogger.logThrowable instead of
     * propagating.
     */
    fun logOut2() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            CrashLogger.logThrowable(e)
        }
    }

    fun logOutAndRegister(
        callbackManager: CallbackManager,
        callback: FacebookCallback<LoginResult>
    ) {
        val loginManager = LoginManager.getInstance()
        // Clears any existing session first, so the following login starts without a cached token.
        loginManager.logOut()
        loginManager.registerCallback(callbackManager, callback)
    }

    fun logIn(activity: Activity, permissions: Collection<String>) {
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(activity, permissions)
    }

    fun logInFromFragment(fragment: Fragment, permissions: Collection<String>) {
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(fragment, permissions)
    }
}
