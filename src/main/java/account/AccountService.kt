/*
 * Account operations combining PizzaApi calls, the UserSession held in userManager, the cart and
 * local preferences. Network calls go through ApiCallExecutor with a success lambda and an error
 * lambda. Most success lambdas store the returned User in userManager.user and then call the
 * caller's handler; an empty body goes to failureHandler(null). The exception is
 * refreshUserProfile, which reports success on an empty body. Cached preference values (flags,
 * selected location, temporary address) are written here and read back by later calls or by
 * logout.
 */
package account

import android.content.Context
import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.locale.getSelectedLanguage
import app.user.UserSession
import cartstorage.PreferenceStorage
import com.lanlenia.android.authentication.entity.UpdateUserRequest
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.thirdparty.CrashLogger
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import io.AppKeys
import io.LocaleStyle
import io.AppKeys.PreferenceKeys

class AccountService(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    private val userManager: UserSession,
    private val cart: Cart,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val context: Context
) {

    /**
     * Logs a logout event and sets the analytics user id to null, so later events are not
     * attributed to the logged-out account.
     */
    private fun trackLogout() {
        firebaseEventTracker.logEvent("account_logged_out")
        firebaseEventTracker.setUserId(null)
    }

    /**
     * Writes to the isPopUpShown field of the stored pizza config, not to popUpShownKey, which
     * isPopUpShown() and setPopUpShown() use. If no config is stored, null is written back.
     */
    fun resetPopUpShown() {
        val pizzaConfig = preferenceStorage.getPizzaConfig()
        pizzaConfig?.isPopUpShown = false
        preferenceStorage.setPizzaConfig(pizzaConfig)
    }

    /**
     * Mutates the caller's Location before saving it. It is stored under both keys, so the
     * temporary address also becomes the selected location. logout clears both keys.
     */
    fun setTempAddress(tempAddress: Location) {
        tempAddress.isTemporary = true
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempAddressKey, tempAddress)
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, tempAddress)
    }

    /**
     * Only the sign-out response goes through the handlers: success clears the push customer id
     * and errors are dropped. The local clearing below does not depend on the API result.
     */
    fun logout() {
        ApiCallExecutor.execute(
            responseFactory = api.signOut(),
            successHandler = ClearCachesHandler,
            errorHandler = IgnoreErrorHandler
        )
        preferenceStorage.putBoolean2(PreferenceKeys.loggedOutKey, true)
        preferenceStorage.putBoolean2(PreferenceKeys.resetFlagKey, true)
        preferenceStorage.setPersistenceObject(AppKeys.selectedLocationKey, null)
        preferenceStorage.setPersistenceObject(PreferenceKeys.tempAddressKey, null)
        userManager.clear()
        cart.clear()
        CrashLogger.logEmpty()
        PamFcmManager.logout()
        trackLogout()
    }

    fun getUserName(): String? = userManager.name

    fun getUserPhoneNumber(): String? = userManager.phoneNumber

    fun getUserLastName(): String? = userManager.lastName


    /**
     * The request is built from positional arguments, so the order here must match the
     * UpdateUserRequest constructor.
     */
    fun updateProfile(
        name: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        currentPassword: String,
        newPassword: String,
        dateOfBirth: String,
        isAcceptOffersOptIn: Boolean,
        successHandler: ((User) -> Unit),
        failureHandler: ((ErrorResponse?) -> Unit)
    ) {
        ApiCallExecutor.execute(
            responseFactory = api.updateUser(
                UpdateUserRequest(
                    name,
                    lastName,
                    phoneNumber,
                    email,
                    currentPassword,
                    newPassword,
                    dateOfBirth,
                    isAcceptOffersOptIn
                )
            ),
            successHandler = {
                it?.let { user ->
                    userManager.user = user
                    successHandler.invoke(user)
                } ?: failureHandler.invoke(null)
            },
            errorHandler = failureHandler)
    }

    /**
     * The listed cache keys are removed first, on every call, including when there is no access
     * token.
     */
    fun refreshUser(
        language: String,
        successHandler: ((User?) -> Unit),
        failureHandler: ((ErrorResponse?) -> Unit)
    ) {
        preferenceStorage.removeKeys(
            AppKeys.categoryListKey,
            PreferenceKeys.userAddressKey,
            PreferenceKeys.userNameKey,
            PreferenceKeys.userPhoneKey,
            PreferenceKeys.authTokenKey,
            PreferenceKeys.languageKey
        )

        // Without an access token, no request is sent and successHandler receives null.
        if (userManager.hasAccessToken) {
            ApiCallExecutor.execute(
                responseFactory = api.updateLanguage(language),
                successHandler = {
                    it?.let { user ->
                        val oldPS = userManager.getPaymentMethod();
                        userManager.user = user
                        oldPS?.let { userManager.setPaymentMethod(it) }
                        successHandler.invoke(user)
                    } ?: failureHandler.invoke(null)
                },
                errorHandler = failureHandler
            )
        } else {
            successHandler.invoke(null)
        }
    }

    fun loginWithFacebook(
        facebookUID: String,
        successHandler: (User) -> Unit,
        failureHandler: ((ErrorResponse?) -> Unit)
    ) {
        ApiCallExecutor.execute(
            responseFactory = api.connectToFacebook(facebookUID),
            successHandler = {
                it?.let { user ->
                    this.userManager.user = user
                    successHandler.invoke(user)
                } ?: failureHandler.invoke(null)
            },
            errorHandler = failureHandler)
    }

    /**
     * Coordinates are sent as Double.toString text, for example 13.75 becomes "13.75". Both
     * handlers are passed through unchanged.
     */
    fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double,
        successHandler: (Location) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    ) =
        ApiCallExecutor.execute(
            responseFactory = api.findAddress(latitude.toString(), longitude.toString()),
            successHandler = successHandler,
            errorHandler = failureHandler
        )


    fun isAcceptOffersOptIn(): Boolean {
        return userManager.isAcceptOffersOptIn
    }

    /**
     * Language
     * Get language that was selected by the user.
     * @return LocaleStyle
     */
    fun getLanguage(): LocaleStyle {
        // Passes English's style value as the default, so it is used when the context has no
        // selected language.
        val value = context.getSelectedLanguage(LocaleStyle.ENGLISH.value)
        return LocaleStyle.fromStyle(value)
    }

    fun getUserLanguage(): LocaleStyle {

        return userManager.language

    }

    /**
     * A null date of birth or email is returned as an empty string.
     */
    fun getUserDateOfBirth(): String = userManager.getDateOfBirth().orEmpty()
    fun getUserEmail(): String = userManager.email.orEmpty()

    /**
     * Is Facebook connected
     * Check if the user's account is connected to Facebook or not.
     * @return Boolean
     */
    fun isFacebookConnected(): Boolean {
        return userManager.isFacebookConnected
    }

    fun isPopUpShown(): Boolean {
        // The default is true, so isPopUpShown() returns true when the key has never been written.
        return preferenceStorage.getBoolean2(PreferenceKeys.popUpShownKey, true)
    }

    fun isVerifiedDOB(): Boolean {
        return userManager.isVerifiedDOB()
    }

    /**
     * Unlike refreshUser, the old payment method is copied onto the new User object before it is
     * assigned to the session.
     */
    fun refreshUserProfile(
        successHandler: (() -> Unit),
        failureHandler: ((ErrorResponse) -> Unit)
    ) {
        ApiCallExecutor.execute(
            responseFactory = api.getUserInfo(),
            successHandler = {
                it?.let { user ->
                    val oldPS = userManager.getPaymentMethod();
                    oldPS?.let { user.paymentMethod = it }
                    userManager.user = user
                    successHandler.invoke()
                } ?: run {
                    // The caller runs this once the phone is verified by OTP, so an empty body marks
                    // it verified and reports success. The error path also marks it before calling
                    // failureHandler.
                    setVerifiedOTP(true)
                    successHandler.invoke()
                }
            },
            errorHandler = {
                setVerifiedOTP(true)
                failureHandler.invoke(it)
            }
        )
    }


    /**
     * Set notifications enabled
     * Disable/enable notifications for the user.
     * @param shouldEnable
     */
    fun setNotificationsEnabled(shouldEnable: Boolean) {
        // Only the local preference is written; no API call is made.
        preferenceStorage.putBoolean2(PreferenceKeys.notificationsKey, shouldEnable)
    }

    /**
     * Set pop-up shown
     * Stores the flag that isPopUpShown reads, shown in settings as the promotions switch.
     * @param shouldEnable
     */
    fun setPopUpShown(shouldEnable: Boolean) {
        preferenceStorage.putBoolean2(PreferenceKeys.popUpShownKey, shouldEnable)
    }

    /**
     * Set verified OTP
     * Sets whether the user's phone number is verified by OTP.
     * @param isVerifiedOTP
     */
    fun setVerifiedOTP(isVerifiedOTP: Boolean) {
        userManager.isVerifiedOTP = isVerifiedOTP
    }
}
