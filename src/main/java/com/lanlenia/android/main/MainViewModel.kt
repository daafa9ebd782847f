package com.lanlenia.android.main

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.MainActivityNavigateToVerifyOtp
import app.action.Result
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase
import app.main.usecase.GetDeliveryMethodUseCase
import app.main.usecase.GetPickupAlertMessageUseCase
import app.menu.StoreRepository
import app.pickup.PickupAlertRange
import app.pickup.PickupAlertSettings
import auth.CheckIsSignedInUseCase
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.common.entity.Store
import com.lanlenia.android.common.thirdparty.NotificationSource
import com.lanlenia.android.menu.entity.LoyaltyResult
import constants.DeliveryMethod
import inbox.UserTokenProvider
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The main screen's state: the profile check after the user signs in from one of its tabs, the
 * inbox badge, the navigation's theme, and the pick-up alert shown when the user is near the store
 * chosen for pick-up.
 */
class MainViewModel(
    private val mainRepository: MainRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val checkVerifyOtpAndLoyaltyFlagUseCase: CheckVerifyOtpAndLoyaltyFlagUseCase,
    private val getPickupAlertMessageUseCase: GetPickupAlertMessageUseCase,
    private val pickupAlertSettings: PickupAlertSettings,
    private val pickupAlertRange: PickupAlertRange,
    private val getDeliveryMethodUseCase: GetDeliveryMethodUseCase,
    private val storeRepository: StoreRepository,
    private val notificationSource: NotificationSource,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {

    val campaignVoucherEvent = SingleLiveEvent<CampaignVoucher>()
    val dialogEvent = SingleLiveEvent<Unit>()
    val pickupAlertLiveData = SingleLiveEvent<Store>()
    val pickupMessageLiveData = SingleLiveEvent<Pair<String, String>>()
    val loginEvent = SingleLiveEvent<Boolean>()
    val viewStateLiveData = SingleLiveEvent<Result>()
    val unreadCountEvent = MutableLiveData<Int>()

    /**
     * A loyalty profile loaded here after a sign-in, for the home screen to take over once it
     * resumes.
     */
    var pendingLoyaltyResult: LoyaltyResult? = null
        private set

    private var pickupAlertMessage: Pair<String, String>? = null

    fun isSignedIn(): Boolean = checkIsSignedInUseCase()

    /**
     * The navigation shows the special theme's menu when the configuration turns it on.
     */
    fun isMainRepositoryReady(): Boolean = mainRepository.isSpecialThemeEnabled()

    fun clearPendingLoyaltyResult() {
        pendingLoyaltyResult = null
    }

    /**
     * Refreshes the inbox badge: the count of unopened messages, none when signed out.
     */
    fun checkIsSignedIn() {
        if (!isSignedIn()) {
            unreadCountEvent.value = 0
            return
        }
        viewModelScope.launch {
            val messages = runCatching { notificationSource.fetchNotifications() }.getOrDefault(listOf())
            unreadCountEvent.value = messages.count { it.isOpen != true }
        }
    }

    /**
     * After a sign-in: an unverified phone, or a user without a loyalty profile, goes to the
     * loyalty programme; otherwise the result the screen asked for is handed back. The loyalty
     * profile is loaded only when asked for and not already known.
     */
    fun loadUserProfile(result: Result, getLoyalty: Boolean, hasLoyalty: Boolean) {
        checkVerifyOtpAndLoyaltyFlagUseCase(getLoyalty && !hasLoyalty)
            .flowOn(dispatchersProvider.flow)
            .onStart { loginEvent.value = true }
            .onCompletion { loginEvent.value = false }
            .catch { error -> handleError((error as? ApiErrorException)?.response) }
            .onEach { (user, loyalty, phoneNumber) ->
                when {
                    loyalty != null -> {
                        pendingLoyaltyResult = loyalty
                        viewStateLiveData.value = result
                    }
                    user != null -> viewStateLiveData.value = result
                    else -> viewStateLiveData.value = MainActivityNavigateToVerifyOtp(phoneNumber)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Takes the configured alert message in the app's language.
     */
    fun loadPickupMessage() {
        val message = getPickupAlertMessageUseCase() ?: return
        val isEnglish = getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value
        val title = if (isEnglish) message.titleEn else message.titleTh
        val text = if (isEnglish) message.messageEn else message.messageTh
        pickupAlertMessage = title.orEmpty() to text.orEmpty()
    }

    /**
     * Raises the pick-up alert when it is turned on, the order is for pick-up and the device is
     * within the configured distance of the chosen store.
     */
    fun setLocation(location: Location) {
        if (!pickupAlertSettings.isPickupAlertEnabled()) return
        if (getDeliveryMethodUseCase() != DeliveryMethod.PICK_UP) return
        val store = storeRepository.getSavedStore() ?: return
        if (pickupAlertRange.isWithinPickupAlertDistance(store, location)) {
            pickupAlertLiveData.value = store
        }
    }

    fun updatePickupAlertMessage() {
        pickupAlertMessage?.let { pickupMessageLiveData.value = it }
    }
}
