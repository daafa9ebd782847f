/*
 * Wraps the account endpoints of PizzaApi and keeps the signed-in state in UserSession and
 * PreferenceStorage in step with the server. Each public call builds a request and passes it to
 * ApiCallExecutor with a success handler and the caller's failure handler. The login and profile
 * calls take two steps: their handler stores the returned AccessToken on the session, then
 * requests the user info, and only when that user arrives does it save it, set the logged-in
 * preference and call the caller back. logout clears the local flags, stored location, token and
 * session without waiting for the sign-out request.
 */
package com.lanlenia.android.authentication

import api.PizzaApi
import cartstorage.PreferenceStorage
import com.lanlenia.android.common.thirdparty.CrashLogger
import com.lanlenia.android.common.thirdparty.OneSignalManager
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import app.extensions.ApiCallExecutor
import io.AppKeys
import app.location2.selectLocation
import io.AppKeys.PreferenceKeys
import app.user.UserSession

/**
 * The nested handlers reach the private api, userManager and preferenceStorage through the service
 * reference they are given, so this instance stays referenced until every request it starts has
 * finished.
 */
class AuthenticationService(
    private val api: PizzaApi,
    private val userManager: UserSession,
    private val preferenceStorage: PreferenceStorage
) {

    val currentUser: User?
        get() = userManager.user

    /**
     * Reflects only whether the session holds a token, so it can be true before a user is loaded,
     * for example between storing a token and the user-info reply.
     */
    fun isLoggedIn(): Boolean = userManager.hasAccessToken

    // ── Public API ────────────────────────────────────────────────────────────

    fun fetchCurrentUser(successHandler: (User?) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val call = api.getUserInfo()
        // A non-null user is saved and the user is marked logged in; a null user body is reported
        // as failure(null), so failure handlers must accept a null error.
        ApiCallExecutor.execute(call, FetchUserHandler(failureHandler, this, successHandler), failureHandler)
    }

    fun loginWithPassword(
        email: String,
        password: String,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Sends the email and password with the literal grant type "password"; the AccessToken
        // reply goes to PasswordLoginHandler, which then fetches the user.
        val call = api.loginWithPassword("password", email, password)
        ApiCallExecutor.execute(call, PasswordLoginHandler(failureHandler, this, successHandler), failureHandler)
    }

    fun loginWithFacebook(
        token: String,
        username: String?,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // Uses grant type "assertion" with provider "facebook"; a null username is sent as an
        // empty string.
        val call = api.loginWithProvider("assertion", "facebook", token, username.orEmpty())
        ApiCallExecutor.execute(call, FacebookLoginHandler(failureHandler, this, successHandler), failureHandler)
    }

    fun requestOtp(email: String, successHandler: (Unit) -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        // Only the request is made; no local state changes, and the success handler receives Unit.
        val call = api.forgotPassword(email)
        ApiCallExecutor.execute(call, successHandler, failureHandler)
    }

    fun markOtpVerified() {
        // Sets the flag on the session only; nothing in this class reads it, and resetPassword
        // does not check it.
        userManager.isVerifiedOTP = true
    }

    fun updateProfile(
        user: User,
        successHandler: (User?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        // The reply is treated as an AccessToken and handled like a login, so the session user is
        // then replaced by whatever getUserInfo returns.
        val call = api.registerUser(user)
        ApiCallExecutor.execute(call, TokenSaveHandler(failureHandler, this, successHandler), failureHandler)
    }

    fun validateEmail(
        email: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
        val call = api.validateEmail(email)
        ApiCallExecutor.execute(call, successHandler, failureHandler)
    }

    fun logout() {
        // Fires the sign-out request without waiting: success only clears the OneSignal customer
        // id and errors are dropped, so the local sign-out below runs even when the request fails.
        ApiCallExecutor.execute(api.signOut(), LogoutSuccessHandler, IgnoreErrorHandler)
        // The login flags are cleared here.
        preferenceStorage.putBoolean2(PreferenceKeys.loginFlagKey, false)
        preferenceStorage.putBoolean2(PreferenceKeys.sessionFlagKey, false)
        preferenceStorage.putBoolean2(PreferenceKeys.userLoggedInKey, false)
        // Drops the chosen location as well, so the next session starts without one.
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, null)
        preferenceStorage.setPersistenceObject(PreferenceKeys.tokenKey, null)

        // Clears the in-memory session after the stored values, so isLoggedIn returns false once
        // logout returns.
        userManager.clear()
        CrashLogger.logEmpty()
    }

    fun resetPassword(
        email: String,
        pin: String,
        newPassword: String,
        successHandler: (Void?) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) {
       // Both outcomes go straight to the caller; no local state changes here.
       ApiCallExecutor.execute(api.confirmForgotPassword(email, pin, newPassword), successHandler, failureHandler)
    }

    fun loadNearestLocation(successHandler: () -> Unit, failureHandler: (ErrorResponse?) -> Unit) {
        val call = api.getAddresses()
        // Unlike the other calls, success is called even when the address list is null or no
        // location is chosen; only request failures reach failureHandler.
        ApiCallExecutor.execute(call, LocationListHandler(successHandler, this), failureHandler)
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun clearStoredToken() {
        // Used only by LocationListHandler.
        preferenceStorage.removeKey(PreferenceKeys.tokenKey)
    }

    // ── Named handlers ────────────────────────────────────────────────────────
    // Token handlers store the access token, then load the user before calling back.

    private class FetchUserHandler(
        private val failure: (ErrorResponse?) -> Unit,
        private val service: AuthenticationService,
        private val success: (User?) -> Unit
    ) : (User?) -> Unit {
        /**
         * The user is written before the preference and the callback, so success sees the updated
         * currentUser.
         */
        override fun invoke(user: User?) {
            user?.let {
                service.userManager.user = it
                service.preferenceStorage.putBoolean2(PreferenceKeys.userLoggedInKey, true)
                success(it)
            } ?: failure(null)
        }
    }

    private class PasswordLoginHandler(
        private val failure: (ErrorResponse?) -> Unit,
        private val service: AuthenticationService,
        private val success: (User?) -> Unit
    ) : (AccessToken?) -> Unit {
        override fun invoke(token: AccessToken?) {
            token?.let {
                // The token is stored before the user request starts and nothing removes it if
                // that request fails, so isLoggedIn can be true with no user loaded.
                service.userManager.setAccessToken(it)
                ApiCallExecutor.execute(
                    service.api.getUserInfo(),
                    PasswordLoginUserHandler(
                        failure,
                        service,
                        success
                    ), failure
                ) ?: failure(null)
            } ?: failure(null)
        }

        private class PasswordLoginUserHandler(
            private val failure: (ErrorResponse?) -> Unit,
            private val service: AuthenticationService,
            private val success: (User?) -> Unit
        ) : (User?) -> Unit {
            /**
             * Same steps as FetchUserHandler: a null user becomes failure(null) with the stored
             * token left in place.
             */
            override fun invoke(user: User?) {
                user?.let {
                    service.userManager.user = it
                    service.preferenceStorage.putBoolean2(PreferenceKeys.userLoggedInKey, true)
                    success(it)
                } ?: failure(null)
            }
        }
    }

    private class FacebookLoginHandler(
        private val failure: (ErrorResponse?) -> Unit,
        private val service: AuthenticationService,
        private val success: (User?) -> Unit
    ) : (AccessToken?) -> Unit {
        override fun invoke(token: AccessToken?) {
            token?.let {
                // Same flow as PasswordLoginHandler: store the token, then fetch the user.
                service.userManager.setAccessToken(it)
                ApiCallExecutor.execute(
                    service.api.getUserInfo(),
                    FacebookLoginUserHandler(
                        failure,
                        service,
                        success
                    ), failure
                ) ?: failure(null)
            } ?: failure(null)
        }

        private class FacebookLoginUserHandler(
            private val failure: (ErrorResponse?) -> Unit,
            private val service: AuthenticationService,
            private val success: (User?) -> Unit
        ) : (User?) -> Unit {
            /**
             * A null user ends in failure(null); a non-null one is saved and marked logged in
             * before success.
             */
            override fun invoke(user: User?) {
                user?.let {
                    service.userManager.user = it
                    service.preferenceStorage.putBoolean2(PreferenceKeys.userLoggedInKey, true)
                    success(it)
                } ?: failure(null)
            }
        }
    }

    /**
     * Runs only when sign-out succeeds.
     */
    private object LogoutSuccessHandler : (Unit) -> Unit {
        override fun invoke(unit: Unit) {
            OneSignalManager.clearCustomerId()
        }
    }

    /**
     * Discards every sign-out error so logout never reports failure.
     */
    private object IgnoreErrorHandler : (ErrorResponse?) -> Unit {
        override fun invoke(error: ErrorResponse?) {}
    }

    private class TokenSaveHandler(
        private val failure: (ErrorResponse?) -> Unit,
        private val service: AuthenticationService,
        private val success: (User?) -> Unit
    ) : (AccessToken?) -> Unit {
        override fun invoke(token: AccessToken?) {
            token?.let {
                // Same two-step flow as the login handlers, here for the profile call.
                service.userManager.setAccessToken(it)
                ApiCallExecutor.execute(
                    service.api.getUserInfo(),
                    TokenUserSaveHandler(
                        failure,
                        service,
                        success
                    ), failure
                ) ?: failure(null)
            } ?: failure(null)
        }

        private class TokenUserSaveHandler(
            private val failure: (ErrorResponse?) -> Unit,
            private val service: AuthenticationService,
            private val success: (User?) -> Unit
        ) : (User?) -> Unit {
            /**
             * Identical to the other user handlers: save, set the logged-in flag, then callback.
             */
            override fun invoke(user: User?) {
                user?.let {
                    service.userManager.user = it
                    service.preferenceStorage.putBoolean2(PreferenceKeys.userLoggedInKey, true)
                    success(it)
                } ?: failure(null)
            }
        }
    }

    private class LocationListHandler(
        private val success: () -> Unit,
        private val service: AuthenticationService
    ) : (List<Location>?) -> Unit {
        /**
         * With a null list nothing is stored; if selectLocation returns null, the stored token and
         * location are left as they were.
         */
        override fun invoke(locations: List<Location>?) {
            locations?.let { list ->
                selectLocation(list)?.let { location ->
                    service.clearStoredToken()
                    service.preferenceStorage.setPersistenceObject(
                        AppKeys.selectedLocationKey,
                        location
                    )
                }
            }
            // Called whatever the list held, including null.
            success()
        }
    }
}
