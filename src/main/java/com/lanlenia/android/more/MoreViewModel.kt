/*
 * Backs an account settings screen. It reads stored profile values through AccountService and runs
 * profile updates, language change, logout, Facebook login, reverse geocoding and device removal.
 * Results reach the UI through the base loading flag, nullable callback lambdas and LiveData or
 * SingleLiveEvent fields. Marketing consent is applied only if loadConsentMessages has already
 * filled consentMessages; otherwise that step just completes. Facebook login reports back only
 * after the host passes activity results into onActivityResult, because the shared callbackManager
 * dispatches to the registered callback from there.
 */
package com.lanlenia.android.more

import account.AccountService
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ai.pams.android.kotlin.ApiConfig
import auth.CheckIsSignedInUseCase
import app.base.BaseViewModel
import chat.ChatUI
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.FacebookLoginHelper
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.delivery.entity.Location
import ai.pams.android.kotlin.consent.ConsentMessage
import ai.pams.android.kotlin.consent.ConsentMessageError
import app.device.usecase.RemoveDeviceUseCase
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import app.livedata.emit

class MoreViewModel(
    private val repository: AccountService,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val removeDeviceUseCase: RemoveDeviceUseCase,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics
) : BaseViewModel() {

    /**
     * Created once, on first use, so the instance registered in loginWithFacebook is the same one
     * that onActivityResult later feeds.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Target language picked by the UI. changeLanguage compares it with deviceLanguage to decide
     * whether a server refresh is needed.
     */
    var language = LocaleStyle.ENGLISH
    /**
     * UI-supplied callbacks, all invoked with ?.invoke, so a callback left null means that outcome
     * is silently dropped.
     */
    var loginCompletedAction: (() -> Unit)? = null
    var profileNoChangeAction: (() -> Unit)? = null
    var languageChangedAction: (() -> Unit)? = null
    val stateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val locationLiveData = MutableLiveData<Location>()
    val locationError = SingleLiveEvent<Boolean>()
    val logoutEvent = SingleLiveEvent<Unit>()
    val removeDeviceEvent = SingleLiveEvent<Unit>()
    /**
     * Filled by loadConsentMessages with whatever keys PamFcmManager returns. Entries that failed
     * to load are stored as null.
     */
    private val consentMessages = MutableLiveData<Map<String, ConsentMessage?>>()

    val isSignedIn: Boolean get() = checkIsSignedInUseCase()

    /**
     * Any non-blank current and new password pair counts as a change by itself. Otherwise each
     * field is compared with the stored value, where missing values read as "". For example,
     * currentPassword "abc" with a blank newPassword falls through to the field comparison.
     */
    private fun isProfileChanged(firstName: String,
                                 lastName: String,
                                 phoneNumber: String,
                                 currentPassword: String,
                                 newPassword: String,
                                 dateOfBirth: String,
                                 marketingOptIn: Boolean): Boolean {
        return if (currentPassword.isNotBlank() && newPassword.isNotBlank())
            true
        else
            (firstName != this.firstName
                    || lastName != this.lastName
                    || phoneNumber != this.phoneNumber
                    || dateOfBirth != this.dateOfBirth
                    || marketingOptIn != this.isMarketingOptIn)
    }

    private fun applyMarketingConsent(marketingOptIn: Boolean, onComplete: () -> Unit) {
        // Null here means loadConsentMessages has not delivered yet, so nothing is applied or
        // submitted.
        val consentMessages = consentMessages.value

        consentMessages ?: run {
            onComplete()
            return
        }

        val consentMessage = consentMessages.values.toList()
        // Only the marketing consent messages follow the opt-in flag
        consentMessage.forEach {
            if (it != null && (it.getMessageId() == "1xWRvbndSIsqXSX9WBhRrBBcE7o" ||
                it.getMessageId() == "1xVUc3M4SOZ5OOuiRGiWDm8jSXL")) {
                // Each permission of a matching message is set to the single opt-in flag, with no
                // per-permission choice.
                it.getPermissions().forEach { permissionId ->
                    PamFcmManager.instance.applyConsent(permissionId, marketingOptIn)
                }
            }
        }

        // Submits every loaded message, including null entries from failed loads. onComplete runs
        // when the submit callback fires, whatever its two arguments hold.
        ApiConfig.pamApi.submitConsents(consentMessage) { _, _ ->
            onComplete()
        }
    }

    /**
     * The loading flag is cleared here only on success. The failure path goes to onError2.
     */
    private fun loginWithToken(token: String) {
        loading.value = true
        repository.loginWithFacebook(token, {
            loading.value = false
            loginCompletedAction?.invoke()
        }, ::onError2)
    }

    fun loadConsentMessages() {
        val messageIds = listOf("1xWRvbndSIsqXSX9WBhRrBBcE7o", "1xVUc3M4SOZ5OOuiRGiWDm8jSXL")
        PamFcmManager.instance.loadConsentDetails(messageIds) {
            // Replaces the whole map on each load, so a later call drops earlier results. Errors
            // are logged and kept as null values rather than removed.
            consentMessages.value = it.mapValues { entry ->
                when (entry.value) {
                    is ConsentMessage -> entry.value as ConsentMessage?

                    is ConsentMessageError ->  {
                        // The safe cast makes both log fields null instead of throwing if the
                        // value is not a ConsentMessageError.
                        val messageError = entry.value as? ConsentMessageError
                        val errorCode = messageError?.getErrorCode()
                        val errorMsg = messageError?.getErrorMessage()
                        Log.e("ConsentMessageError", "$errorCode $errorMsg")
                        null
                    }
                }
            }
        }
    }


    /**
     * Stops early through profileNoChangeAction when isProfileChanged finds nothing to send.
     * Otherwise it shows loading, pushes consent and sends the full profile.
     */
    fun updateProfile(name: String,
                      lastName: String,
                      phoneNumber: String,
                      currentPassword: String,
                      newPassword: String,
                      dateOfBirth: String,
                      marketingOptIn: Boolean) {
        if (!isProfileChanged(
                name,
                lastName,
                phoneNumber,
                currentPassword,
                newPassword,
                dateOfBirth,
                marketingOptIn
            )
        ) {
            profileNoChangeAction?.invoke()
            return
        }

        loading.value = true

        // The completion is empty, so the profile request below starts without waiting for the
        // consent submission.
        applyMarketingConsent(marketingOptIn) {}

        // Email is always taken from the stored value, because this method offers no way to change
        // it.
        repository.updateProfile(
            name,
            lastName,
            phoneNumber,
            email,
            currentPassword,
            newPassword,
            dateOfBirth = dateOfBirth,
            isAcceptOffersOptIn = marketingOptIn,
            successHandler = {
                loading.value = false
                profileNoChangeAction?.invoke()
                firebaseEventTracker.logEvent("account_profile_updated")
            },
            failureHandler = ::onError2
        )
    }

    /**
     * When the target language already matches the stored language, no request is made. The
     * refresh runs with the new value, and both success and failure end in languageChangedAction,
     * so the UI continues either way.
     */
    fun changeLanguage() {
        if (language == deviceLanguage) {
            languageChangedAction?.invoke()
        } else {
            loading.value = true
            val languageValue = language.value
            repository.refreshUser(languageValue, successHandler = {
                loading.value = false
                languageChangedAction?.invoke()
            }, failureHandler = {
                loading.value = false
                languageChangedAction?.invoke()
            })
        }
    }

    /**
     * Signals logoutEvent only after refreshUserProfile succeeds. Failure goes to onError2 and no
     * event is emitted.
     */
    fun logout() {
        loading.value = true
        repository.refreshUserProfile(successHandler = {
            loading.value = false
            logoutEvent.emit()
        }, failureHandler = ::onError2)
    }

    /**
     * Logs out any previous Facebook session first, registers the callback on the shared
     * callbackManager, then starts login asking for the public_profile and email permissions.
     */
    fun loginWithFacebook(fragment: Fragment) {
        FacebookLoginHelper.instance.also {
            it.logOut2()
            it.logOutAndRegister(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Exchanges the Facebook access token for an app login through loginWithToken.
                    loginWithToken(result.accessToken.token)
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                    errorResId.value = R.string.error_auth_generic
                }
            })
            it.logInFromFragment(fragment, listOf("public_profile", "email"))
        }
    }

    /**
     * Reverse-geocodes the given point. A non-null result is adjusted and stored as the temporary
     * address before being posted.
     */
    fun updateLocation(lat: Double, lng: Double) {
        loading.value = true
        repository.getAddressFromCoordinates(lat, lng, {
            loading.value = false
            it?.let {
                // A blank or missing name is replaced by the address text, so the UI always has a
                // label to show.
                if (it.name.isNullOrBlank()) {
                    it.name = it.address
                }

                // Overwrites the returned coordinates with the requested ones, so the stored
                // address matches the exact point the user chose.
                it.latitude = lat
                it.longitude = lng
                repository.setTempAddress(it)
            }
            // Posted even when null, so observers must handle a missing address separately from
            // locationError.
            locationLiveData.value = it
        }, {
            loading.value = false
            locationError.value = true
        })
    }

    /**
     * Chooses the privacy request address from the user language stored in the repository, not
     * from the language field of this class.
     */
    fun getDsarUrl(): String {
        return when (repository.getUserLanguage()) {
            LocaleStyle.ENGLISH -> "https://www.brand.example/en/privacy/dsar"
            LocaleStyle.THAI -> "https://www.brand.example/th/privacy/dsar"
        }
    }

    val isVerifiedDOB: Boolean
        get() = repository.isVerifiedDOB()

    fun getChatUI(context: Context): ChatUI {
        return liveChatHelper.getChatUI(context)
    }

    /**
     * Missing values become "" in this getter and in the other profile getters below, and
     * isProfileChanged compares against these values.
     */
    val dateOfBirth: String
        get() = repository.getUserDateOfBirth() ?: ""

    val email: String
        get() = repository.getUserEmail() ?: ""

    val lastName: String
        get() = repository.getUserLastName() ?: ""

    val firstName: String
        get() = repository.getUserName() ?: ""

    val phoneNumber: String
        get() = repository.getUserPhoneNumber() ?: ""

    val isFacebookConnected: Boolean
        get() = repository.isFacebookConnected()

    fun setNewsletterEnabled(enabled: Boolean) {
        repository.setNotificationsEnabled(enabled)
    }

    /**
     * Backed by the repository's pop-up shown flag, which setPromotionsEnabled writes and
     * clearSession resets.
     */
    val isPromotionsEnabled: Boolean
        get() = repository.isPopUpShown()

    fun setPromotionsEnabled(enabled: Boolean) {
        repository.setPopUpShown(enabled)
    }

    /**
     * Must be called from the host's activity result handling, or the Facebook callback never
     * fires.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun resetSession() {
        repository.logout()
    }

    fun clearSession() {
        repository.resetPopUpShown()
    }

    /**
     * removeDeviceEvent is emitted whether the flow fails or emits, so observers cannot tell
     * success from failure. A flow that completes without emitting sends no event.
     */
    fun removeDevice() {
        viewModelScope.launch {
            removeDeviceUseCase().catch {
                removeDeviceEvent.emit()
            }.collect {
                removeDeviceEvent.emit()
            }
        }
    }

    val isMarketingOptIn: Boolean
        get() = repository.isAcceptOffersOptIn()

    /**
     * Stored user language read through AccountService. changeLanguage compares language against
     * it.
     */
    val deviceLanguage: LocaleStyle
        get() = repository.getLanguage()
}
