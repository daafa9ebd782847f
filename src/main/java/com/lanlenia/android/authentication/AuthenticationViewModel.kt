/*
 * Drives sign-in for the screens: password login, Facebook login, registration with consent
 * collection, OTP requests and device registration, publishing outcomes through LiveData and
 * single-shot events. Each entry point sets the inherited loading flag and calls
 * AuthenticationService with a success and an error callback. A successful login sends the email
 * and customer id to the push, crash and analytics helpers, then refreshUser leads into
 * checkPhoneVerification, which either asks for a phone number or sets loading2 true. Consent
 * messages are fetched once at construction, and registerUser only attaches consent ids if they
 * have arrived by then.
 */
package com.lanlenia.android.authentication

import ai.pams.android.kotlin.ApiConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.thirdparty.CrashLogger
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.FacebookLoginHelper
import com.lanlenia.android.common.thirdparty.OneSignalManager
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.ErrorResponse
import ai.pams.android.kotlin.consent.AllowConsentResult
import ai.pams.android.kotlin.consent.ConsentMessage
import ai.pams.android.kotlin.consent.ConsentMessageError
import session.SessionChecker
import app.adddevice.AddDeviceUseCase
import app.base.BaseViewModel
import ji.SavedStateKeys
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.textutil.isValidEmail
import api.error.InvalidInputException
import api.error.InvalidStateException
import chat.ChatUI
import app.livedata.SingleLiveEvent
import app.livedata.emit

class AuthenticationViewModel(
        private val repository: AuthenticationService,
        private val addDeviceUseCase: AddDeviceUseCase,
        private val checkIsFirstTimeUserUseCase: SessionChecker,
        private val liveChatHelper: LiveChatHelper,
        private val firebaseEventTracker: EcommerceAnalytics,
        private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Set from loginFlow by startFacebookLogin and reset to false by loginWithCredentials and
     * registerUser. isEmailLoginFlow returns its negation, and handleFacebookResult sends the
     * login analytics event only while it is true.
     */
    private var facebookLoginFlow: Boolean = false
    /**
     * Second progress flag, exposed as loadingLiveData. It goes true after checkPhoneVerification
     * finds no unverified phone, after clearSession, verifyDevice and a successful registration,
     * and false on the login and registration error paths. The inherited loading flag is the one
     * that brackets each request.
     */
    private val loading2 = MutableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean>
        get() = loading2

    /**
     * Filled only by the 401 fallback in handleFacebookResult, with the name and email from the
     * Graph API and the Facebook user id.
     */
    private val user = MutableLiveData<User>()

    val userLiveData: LiveData<User>
        get() = user

    /**
     * Each SingleLiveEvent delivers a value once. otpPhoneEvent fires with the phone given to
     * sendOtp after requestOtp succeeds. phoneNumberEvent fires with the current user's phone, or
     * "" when that is null, once checkPhoneVerification finds OTP unverified.
     */
    val otpPhoneEvent = SingleLiveEvent<String>()
    val phoneNumberEvent = SingleLiveEvent<String>()

    /**
     * Blocks a second sendOtp while one is pending; both of sendOtp's callbacks clear it, and
     * setOtpInProgress lets the UI reset it.
     */
    private var otpInProgress = false

    /**
     * Emits Unit once per addDevice run, whether the use case flow completed or threw.
     */
    private val addDeviceEvent = SingleLiveEvent<Unit>()
    private val addDeviceResult: LiveData<Unit> = addDeviceEvent
    val addDeviceResultLiveData
        get() = addDeviceResult

    /**
     * 1 or 0 after refreshFirstTimeState; null until it is first called.
     */
    private val firstTimeUserState = MutableLiveData<Int?>()
    private val firstTimeUserResult: LiveData<Int?> = firstTimeUserState
    val firstTimeUserLiveData
        get() = firstTimeUserResult

    /**
     * Map from loadConsentDetails in which failed entries are null. It stays null until that
     * callback runs, and while it is null collectConsents submits nothing.
     */
    private val consentMessages = MutableLiveData<Map<String, ConsentMessage?>?>()

    /**
     * Starts the consent fetch at construction so the messages can be ready before registerUser
     * needs them; nothing waits for them.
     */
    init {
        fetchConsentMessages()
    }

    val errorMessage2: LiveData<String>
        get() = errorMessage

    fun getChatUI(context: Context): ChatUI {
        return liveChatHelper.getChatUI(context)
    }

    /**
     * The hosting Activity must forward its results here so the callback that loginWithFacebook
     * registered on callbackManager is invoked.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun isEmailLoginFlow(): Boolean {
        return !facebookLoginFlow
    }

    fun isDeviceRegistered() = repository.isLoggedIn()

    fun setOtpInProgress(inProgress: Boolean) {
        otpInProgress = inProgress
    }

    /**
     * A missing saved value counts as false through == true. For example, key absent and
     * isLoggedIn false gives 0, and either one true gives 1.
     */
    fun refreshFirstTimeState() {
        val isFirstTimeKey = SavedStateKeys.isFirstTimeStateKey()
        firstTimeUserState.value = if (savedStateHandle.get<Boolean>(isFirstTimeKey) == true || checkIsFirstTimeUserUseCase.isLoggedIn) {
            1
        } else {
            0
        }
    }

    /**
     * Created lazily once per ViewModel, so loginWithFacebook's registration and onActivityResult2
     * share one instance.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Logs a "login" event with the method name and sets the analytics user id to the customer id.
     */
    private fun trackLogin(method: String, userId: String) {
        firebaseEventTracker.logEvent(
                "login",
                mapOf("method" to method)
        )
        firebaseEventTracker.setUserId(userId)
    }

    private fun trackSignUp() {
        firebaseEventTracker.logEvent(
                "sign_up",
                mapOf("method" to "Email")
        )
    }

    /**
     * Publishes the error, then still runs checkPhoneVerification, so an unverified phone is asked
     * for even when refreshUser's request failed.
     */
    private fun handleUserError(response: ErrorResponse?) {
        errorEvent.value = response
        checkPhoneVerification()
    }

    /**
     * isVerifiedOTP must be exactly false to ask for the phone. A null user or null flag falls to
     * the else branch and sets loading2 true.
     */
    private fun checkPhoneVerification() {
        val currentUser = repository.currentUser
        val isVerified = currentUser?.isVerifiedOTP
        if (isVerified == false) {
            phoneNumberEvent.value = currentUser?.phoneNumber ?: ""
        } else {
            loading2.value = true
        }
    }

    /**
     * A non-null token takes the Facebook branch. Otherwise it does a password login, sending a
     * null email or password as "". In the token branch, email is used only for OneSignalManager.
     */
    private fun submitLogin(email: String?, password: String?, token: String? = null) {
        if (token != null) {
            loading.value = true
            repository.loginWithFacebook(token, null,
                    { facebookUser ->
                        facebookUser?.let {
                            // Email and customer id are checked separately. An invalid value is
                            // logged to CrashLogger instead of being registered, and the other
                            // value is still handled.
                            if (email != null && email.isValidEmail()) {
                                OneSignalManager.setEmail(email)
                            } else {
                                CrashLogger.instance.logThrowable(InvalidStateException("invalid Email is: $email"))
                            }
                            val customerId = facebookUser.customerId
                            // Only non-empty ids pass. Both null and "" go to the logged
                            // InvalidInputException branch.
                            if (customerId.isNullOrEmpty().not()) {
                                OneSignalManager.setCustomerId(customerId)
                                CrashLogger.instance.logMessage(customerId)
                                PamFcmManager.instance.login(customerId)
                                trackLogin("Facebook", customerId)
                            } else {
                                CrashLogger.instance.logThrowable(InvalidInputException("invalid CustomerId is: $customerId"))
                            }
                            loading.value = false
                            refreshUser()
                        }
                    },
                    {
                        onError2(it)
                        loading2.value = false
                    }
            )
        } else {
            loading.value = true
            // Unlike the token branch, refreshUser is called here before the email and customer id
            // are handed to the helpers.
            repository.loginWithPassword(email ?: "", password ?: "",
                    { user ->
                        user?.let {
                            loading.value = false
                            refreshUser()
                            if (email != null && email.isValidEmail()) {
                                OneSignalManager.setEmail(email)
                            } else {
                                CrashLogger.instance.logThrowable(InvalidStateException("invalid Email is: $email"))
                            }
                            val customerId = user.customerId
                            if (customerId.isNullOrEmpty().not()) {
                                OneSignalManager.setCustomerId(customerId)
                                CrashLogger.instance.logMessage(customerId)
                                PamFcmManager.instance.login(customerId)
                                trackLogin("Email", customerId)
                            } else {
                                CrashLogger.instance.logThrowable(InvalidInputException("invalid CustomerId is: $customerId"))
                            }
                        }

                    },
                    {
                        onError2(it)
                        loading2.value = false
                    }
            )
        }
    }

    /**
     * Exchanges the Facebook access token with the backend. On success it refreshes the user and,
     * when a customer id exists, logs into PamFcmManager. A 401 instead queries the Graph API for
     * the profile. Any other error is published and both loading flags are cleared.
     */
    private fun handleFacebookResult(loginResult: LoginResult) {
        loading.value = true
        repository.loginWithFacebook(loginResult.accessToken.token, null,
                { facebookUser ->
                    facebookUser?.let { user ->
                        loading.value = false
                        refreshUser()
                        user.customerId?.let { customerId ->
                            PamFcmManager.instance.login(customerId)
                            if (facebookLoginFlow) trackLogin("Facebook", customerId)
                        }
                    }
                },
                { errorResponse ->
                    if (errorResponse?.code == 401) {
                        GraphRequest.newMeRequest(
                                loginResult.accessToken
                        ) { `object`, response ->
                            loading.postValue(false)
                            // A null object leaves userLiveData unchanged; loading is cleared
                            // above either way.
                            if (`object` != null) {
                                // Only the names, email and Facebook user id are filled in; the
                                // other positional strings are empty and consentsIDs is null.
                                val user = User(
                                        "",
                                        `object`.optString("first_name"),
                                        `object`.optString("last_name"),
                                        `object`.optString("email"),
                                        "",
                                        "",
                                        loginResult.accessToken.userId,
                                        dateOfBirth = "",
                                        consentsIDs = null
                                )
                                this.user.postValue(user)
                            }
                        }.apply {
                            val parameters = Bundle()
                            // Limits the Graph response to these fields. The id is requested, but
                            // userId comes from the access token.
                            parameters.putString("fields", "id, first_name, last_name, email")
                            this.parameters = parameters
                            executeAsync()
                        }
                    } else {
                        onError2(errorResponse)
                        loading.value = false
                        loading2.value = false
                    }
                }
        )
    }

    /**
     * Applies the user's choices to each loaded consent message by messageId, then submits the
     * whole list and passes submitConsents' result and consent ids to onComplete. Messages with
     * other ids are submitted unchanged, and null entries are skipped but stay in the list. When
     * consentMessages is null, onComplete(null, null) runs at once.
     */
    private fun collectConsents(consent: Boolean, allowAll: Boolean, onComplete: (Map<String, AllowConsentResult>?, String?) -> Unit) {
        consentMessages.value?.values?.toList()?.let { values ->
            values.forEach { consentMessage ->
                consentMessage?.let {
                    // The first two messages apply each permission with the consent flag,
                    // the other two are allowed or denied as a whole
                    when (it.messageId) {
                        "1xWRvbndSIsqXSX9WBhRrBBcE7o",
                        "1xWSa8E5XVQ1AXzwRHiHDq9uPFO" -> {
                            it.permissions.forEach { permissionId ->
                                PamFcmManager.instance.applyConsent(permissionId, consent)
                            }
                        }
                        "1xWSlcP5kvqpcxnTV1JHSfXYWP1",
                        "1xWRk2QFmIBRuyoXaNZdtqF4LF0" -> {
                            when (allowAll) {
                                true -> consentMessage.allowAll()
                                else -> consentMessage.denyAll()
                            }
                        }
                    }
                }
            }
            ApiConfig.pamApi.submitConsents(values) { result, consentIDs -> onComplete(result, consentIDs) }
        } ?: onComplete(null, null)
    }

    /**
     * Logs out any earlier Facebook session first, records loginFlow, then starts the login asking
     * for public_profile and email.
     */
    fun startFacebookLogin(activity: Activity, loginFlow: Boolean) {
        FacebookLoginHelper.instance.logOut2()
        this.facebookLoginFlow = loginFlow
        FacebookLoginHelper.instance.logIn(
                activity,
                listOf("public_profile", "email")
        )
    }

    fun loginWithCredentials(email: String?, password: String?) {
        facebookLoginFlow = false
        submitLogin(email, password)
    }

    /**
     * Sets loading2 true, the same signal that follows a successful login.
     */
    fun clearSession() {
        repository.logout()
        loading2.value = true
    }

    /**
     * On success it marks OTP verified whatever user comes back, even null. Errors go to onError2
     * and leave loading2 unchanged.
     */
    fun verifyDevice() {
        loading.value = true
        val completion = { _: User? ->
            repository.markOtpVerified()
            loading.value = false
            loading2.value = true
        }
        val onError = { errorResponse: ErrorResponse? ->
            onError2(errorResponse)
        }
        repository.fetchCurrentUser(completion, onError)
    }

    /**
     * Ignores calls while a request is pending. A null phone is sent as "", but otpPhoneEvent
     * carries the original value.
     */
    fun sendOtp(phone: String?) {
        if (otpInProgress) {
            return
        }
        otpInProgress = true
        loading.value = true
        repository.requestOtp(
                phone ?: "",
                {
                    setOtpInProgress(false)
                    loading.value = false
                    otpPhoneEvent.value = phone
                },
                {
                    setOtpInProgress(false)
                    onError2(it)
                }
        )
    }

    /**
     * Hands callbackManager and the callback to FacebookLoginHelper; results arrive only through
     * onActivityResult2. Cancel does nothing, and an SDK error clears loading2 and shows the
     * caller's message.
     */
    fun loginWithFacebook(message: String) {
        FacebookLoginHelper.instance.logOut2()
        FacebookLoginHelper.instance.logOutAndRegister(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                handleFacebookResult(loginResult)
            }

            override fun onCancel() {}

            override fun onError(exception: FacebookException) {
                loading2.value = false
                errorMessage.value = message
            }
        })
    }

    /**
     * Consents are collected first, so the consent ids returned by submitConsents become the
     * user's consentsIDs. consentGiven sets the T&C and privacy flags, and marketingOptIn sets the
     * offers flag and also serves as allowAll. The profile is sent through updateProfile with a
     * null id.
     */
    fun registerUser(
            firstName: String?,
            lastName: String?,
            email: String?,
            phone: String?,
            password: String?,
            dateOfBirth: String,
            consentGiven: Boolean,
            marketingOptIn: Boolean
    ) {
        facebookLoginFlow = false
        loading.value = true
        collectConsents(consentGiven, marketingOptIn) { _, consentIds ->
            val user = User(
                    null,
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phoneNumber = phone,
                    password = password,
                    dateOfBirth = dateOfBirth,
                    isTCIn = consentGiven,
                    isPrivacyIn = consentGiven,
                    isAcceptOffersOptIn = marketingOptIn,
                    consentsIDs = consentIds
            )
            repository.updateProfile(
                    user,
                    {
                        it?.let { addedUser ->
                            loading.value = false
                            loading2.value = true
                            if (email != null && email.isValidEmail()) {
                                OneSignalManager.setEmail(email)
                            } else {
                                CrashLogger.instance.logThrowable(InvalidStateException("invalid Email is: $email"))
                            }
                            val customerId = addedUser.customerId
                            if (customerId.isNullOrEmpty().not()) {
                                OneSignalManager.setCustomerId(customerId)
                                CrashLogger.instance.logMessage(customerId)
                                PamFcmManager.instance.logRegistration(customerId)

                            } else {
                                CrashLogger.instance.logThrowable(InvalidInputException("invalid CustomerId is: $customerId"))
                            }
                            // Sent even when the customer id was rejected above.
                            trackSignUp()
                        }
                    },
                    {
                        onError2(it)
                        loading2.value = false
                    }
            )
        }
    }

    /**
     * mapValues keeps every key: each ConsentMessageError is logged with its code and message,
     * then stored as null.
     */
    private fun fetchConsentMessages() {
        PamFcmManager.instance.loadConsentDetails { consentMessagesResultList ->
            val messages: Map<String, ConsentMessage?> = consentMessagesResultList.mapValues { map ->
                when (val consentMessage = map.value) {
                    is ConsentMessage -> consentMessage
                    is ConsentMessageError -> {
                        Log.e("ConsentMessageError", "${consentMessage.errorCode} ${consentMessage.errorMessage}")
                        null
                    }
                }
            }
            // setValue throws off the main thread, so this relies on loadConsentDetails calling
            // back on it.
            consentMessages.value = messages
        }
    }

    /**
     * Both outcomes of loadNearestLocation end in checkPhoneVerification; the error path also
     * publishes the ErrorResponse first.
     */
    private fun refreshUser() {
        repository.loadNearestLocation(
                {
                    checkPhoneVerification()
                },
                {
                    handleUserError(it)
                }
        )
    }

    /**
     * Runs in viewModelScope, so collection stops when the ViewModel is cleared. catch turns any
     * flow exception into a plain emit, so observers get the same Unit for failure as for success.
     */
    fun addDevice() {
        viewModelScope.launch {
            addDeviceUseCase()
                    .catch { addDeviceEvent.emit() }
                    .collect { addDeviceEvent.value = it }
        }
    }
}
