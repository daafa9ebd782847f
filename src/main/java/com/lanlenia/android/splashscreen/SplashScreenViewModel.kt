/*
 * Drives the splash screen. On an ordinary launch it clears preferences while keeping the
 * first-run flag, refreshes the session, and starts both the pizza config and category fetches,
 * and navigation fires only once both have arrived. An intent carrying a push payload or click
 * action instead emits message details or a deep link and skips that loading. The config can
 * divert to a force-update event, which stops navigation. Navigation, deep-link and force-update
 * outputs are single-shot events, while message details is plain LiveData.
 */
package com.lanlenia.android.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adddevice.AddDeviceUseCase
import app.base.BaseViewModel
import app.config.RemoteConfigUseCase
import app.livedata.SingleLiveEvent
import app.livedata.emit
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.PizzaConfig
import io.LocaleStyle
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.common.thirdparty.PamFcmManager
import inbox.NotificationItemFactory
import inbox.UserTokenProvider
import app.inbox.toMessageDetailsParcel
import com.lanlenia.android.inbox.messagedetails.MessageDetailsParcel
import com.lanlenia.android.splashscreen.entity.ForceUpdate
import auth.CheckIsSignedInUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SplashScreenViewModel(
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getNotificationItemUseCase: NotificationItemFactory,
    private val getFirebaseRemoteConfigUseCase: RemoteConfigUseCase,
    private val addDeviceUseCase: AddDeviceUseCase,
    private val repository: SplashScreenRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
) : BaseViewModel() {

    private val mainNavigationEvent = SingleLiveEvent<Unit>()
    private val onboardingNavigationEvent = SingleLiveEvent<Unit>()
    private val pendingNavigationEvent = SingleLiveEvent<Unit>()
    val forceUpdateEvent = SingleLiveEvent<ForceUpdate>()
    private val isFirstRun: Boolean
    private var categories: List<Category>? = null
    private var config: PizzaConfig? = null
    private val mutableMessageDetails = MutableLiveData<MessageDetailsParcel>()
    val messageDetails: LiveData<MessageDetailsParcel>
    private val mutableDeepLink = SingleLiveEvent<Uri>()
    val deepLink: LiveData<Uri>

    val pendingNavigation: SingleLiveEvent<Unit>
        get() = pendingNavigationEvent

    val mainNavigation: SingleLiveEvent<Unit>
        get() = mainNavigationEvent

    val onboardingNavigation: SingleLiveEvent<Unit>
        get() = onboardingNavigationEvent

    init {
        // Captured before handleIntent can clear preferences, so resetPreferences can restore it.
        isFirstRun = repository.isFirstRun()
        messageDetails = mutableMessageDetails
        deepLink = mutableDeepLink
        // The customer id is passed to PamFcmManager only after consent permissions finish
        // loading.
        PamFcmManager.instance.loadConsentPermissions(
            onConsentPermissionsLoaded = {
                trackOpenAppEvent()
            },
        )
        firebaseEventTracker.trackAppOpen()
    }

    // <editor-fold defaultstate="collapsed" desc="config loading">

    private fun navigateToNextScreen() {
        // Both fetch callbacks call this; whichever finishes first returns here, and the second
        // one navigates.
        if (!isConfigLoaded()) {
            return
        }

        val isLogin = checkIsSignedInUseCase()
        // Signed in with the stored first-run flag true goes to main; every other case goes to
        // onboarding.
        if (isLogin) {
            if (repository.isFirstRun()) {
                navigateToMain()
            } else {
                navigateToOnboarding()
            }
        } else {
            navigateToOnboarding()
        }
    }

    private fun refreshSession() {
        if (checkIsSignedInUseCase()) {
            repository.refreshAccessToken()
            repository.trackCustomerId()
        }
    }

    private fun trackOpenAppEvent() {
        if (checkIsSignedInUseCase()) {
            val customerId = repository.getCustomerId()
            customerId?.let {
                PamFcmManager.instance.setUserId(it)
            }
        }
    }

    private fun applyPizzaConfig(config: PizzaConfig?) {
        // If force update is enabled and new version is available
        // Navigate to force update screen
        if (config != null) {
            val isForceUpdate = config.isForceUpdateEnabled
            val appVersion = config.appVersion
            // A null version counts as 0, so it never triggers; e.g. appVersion 41113 with the
            // flag true emits the event, while a null or false flag falls through to normal
            // loading.
            if (41112 < (appVersion ?: 0) && isForceUpdate == true) {
                forceUpdateEvent.value = ForceUpdate(appVersion ?: 0, config.appStoreUrl ?: "").apply {
                    // The message follows the app language and is empty if that language's text is
                    // missing.
                    forceUpdateMessage = when (repository.getAppLanguage()) {
                        LocaleStyle.THAI -> config.forceUpdateMsgTh
                        LocaleStyle.ENGLISH -> config.forceUpdateMsgEn
                    } ?: ""
                }
                // Returning leaves config null, so isConfigLoaded stays false and no navigation
                // event follows.
                return
            }
        }

        // A null config becomes a default instance so it still counts as loaded.
        this.config = config ?: PizzaConfig()
        navigateToNextScreen()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="intent handling">

    private fun resetPreferences() {
        repository.clearPreferences()
        // Writes back the value captured in init, since clear wiped it.
        repository.setFirstRun(isFirstRun)
    }

    private fun handlePamNotification(bundle: Bundle, pam: String) {
        val notificationData = getNotificationItemUseCase.parseNotification(bundle, pam)
        notificationData.trackPixel()
        this.mutableMessageDetails.value = notificationData.toMessageDetailsParcel(getAppLanguageUseCase.getToken())
    }

    fun handleIntent(intent: Intent) {
        when {
            intent.hasExtra("pam") -> {
                // If extras are null or the extra is not a string, nothing else happens, including
                // no loading.
                val pam = intent.extras?.getString("pam") ?: return
                handlePamNotification(intent.extras!!, pam)
            }
            intent.hasExtra("click_action") -> {
                intent.extras?.getString("click_action")?.let {
                    this.mutableDeepLink.value = Uri.parse(it)
                }
            }

            else -> {
                // Only launches without a push payload or click action reach the config and
                // category loading.
                resetPreferences()
                refreshSession()
                loadPizzaConfig()
                loadCategories()
            }
        }
    }

    fun addDevice() {
        if (!checkIsSignedInUseCase()) return
        viewModelScope.launch {
            // Errors from the flow are swallowed; collect only drives it to completion.
            addDeviceUseCase()
                .catch { }
                .collect()
        }
    }

    // </editor-fold>

    private fun navigateToMain() {
        mainNavigationEvent.emit()
    }

    private fun navigateToOnboarding() {
        onboardingNavigationEvent.emit()
    }

    private fun isConfigLoaded(): Boolean = categories != null && config != null

    private fun loadCategories() {
        repository.fetchCategories(
            {
                setCategories(it)
                navigateToNextScreen()
            },
            {
                // On failure an empty list still counts as loaded, so navigation is not blocked.
                setCategories(ArrayList())
                navigateToNextScreen()
            }
        )
    }

    private fun loadPizzaConfig() {
        repository.fetchPizzaConfig(
            {
                applyPizzaConfig(it)
            },
            {
                // Failure uses a default config and skips the force-update check in
                // applyPizzaConfig.
                setConfig(PizzaConfig())
                navigateToNextScreen()
            }
        )
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
    }

    fun setConfig(config: PizzaConfig) {
        this.config = config
    }

    fun getFirebaseConfig() {
        viewModelScope.launch {
            // Same pattern as addDevice: the flow is run for its effects and any error is ignored.
            getFirebaseRemoteConfigUseCase().catch { }.collect()
        }
    }
}
