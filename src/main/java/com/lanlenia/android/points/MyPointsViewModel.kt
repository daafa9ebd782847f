/*
 * Drives the my-points screen by writing ScreenEvent values into one SingleLiveEvent, which the
 * screen observes through state. Loading the profile runs the use case's flow on the provider's
 * dispatcher. It emits ShowLoading first, then a card-visible event and a tier event for each
 * usable result, and NoOp at the end, and it passes any error to the base class's handleError.
 * Date formatting and tier benefit lookup read the app-language token and the pizza config on each
 * call. Deep links and tracking calls only turn their input into navigation events or logged event
 * names.
 */
package com.lanlenia.android.points

import app.action.NavigateToFlow
import app.action.NoOp
import app.action.ScreenEvent
import app.action.ShowGoldTier
import app.action.ShowLoading
import app.action.ShowLoyaltyCard
import app.action.ShowNormalTier
import app.action.ShowSilverTier
import app.adapter.FlowProvider
import app.adapter.dispatch
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.Benefits
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.menu.entity.Loyalty
import app.config.PizzaConfigUseCase
import config.ConfigKeys
import constants.LoyaltyTier
import api.error.ApiErrorException
import inbox.UserTokenProvider
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.parseDate

class MyPointsViewModel(
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Events are set through value, so writers must run on the main thread. Flow callbacks
     * collected in viewModelScope run on the main dispatcher.
     */
    private val mutableState = SingleLiveEvent<ScreenEvent>()
    val state: LiveData<ScreenEvent> = mutableState

    fun getAppLanguage(): String = getAppLanguageUseCase.getToken()

    private fun emitTierState(loyalty: Loyalty) {
        // A null account emits nothing, so the card stays visible with no tier event. Account
        // types are compared after lowercasing.
        loyalty.account?.let { account ->
            // A missing or unknown account type hides the loyalty card
            when (account.accountType?.lowercase()) {
                LoyaltyTier.NORMAL.value -> mutableState.value = ShowNormalTier(loyalty)
                LoyaltyTier.SILVER.value -> mutableState.value = ShowSilverTier(loyalty)
                LoyaltyTier.GOLD.value -> mutableState.value = ShowGoldTier(loyalty)
                else -> mutableState.value = ShowLoyaltyCard(false)
            }
        }
    }

    fun formatDate(expireDate: String?): String? {
        // Null or empty input returns an empty string, while an unparseable date returns null, so
        // callers can get two different empty results.
        if (expireDate.isNullOrEmpty()) return ""

        // Only an exact match with the English locale value gets localized formatting; any other
        // token gets Buddhist-calendar formatting with the same pattern.
        return if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
            expireDate.parseDate("yyyy-MM-dd HH:mm:ss")?.run {
                formatDateLocalized("d MMMM yyyy")
            }
        } else {
            expireDate.parseDate("yyyy-MM-dd HH:mm:ss")?.run {
                formatBuddhistDate("d MMMM yyyy")
            }
        }
    }

    fun getLoyaltyProfile() {
        // flowOn moves only the use case's upstream work to the provider dispatcher. Because
        // onCompletion sits before catch, it also runs on failure, so NoOp is set before
        // handleError. A failure that is not an ApiErrorException passes null to handleError.
        getLoyaltyUseCase.loadLoyalty()
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch { throwable -> handleError((throwable as? ApiErrorException)?.response) }
            .onEach { loyaltyResult ->
                loyaltyResult?.loyalty?.run {
                    // Making the card visible comes before the tier event, so the tier state is
                    // the last value set.
                    mutableState.value = ShowLoyaltyCard(true)
                    emitTierState(this)
                }
            }
            .launchIn(viewModelScope)
    }

    fun getCyveTia(tier: String): List<Benefits?> {
        // The tier must equal a ConfigKeys value exactly. An unmatched tier, a missing config or a
        // null list each yield an empty list.
        return when {
            tier == ConfigKeys.green -> getPizzaConfigUseCase.getPizzaConfig()?.greenCyveTia
                ?: emptyList()
            tier == ConfigKeys.silver -> getPizzaConfigUseCase.getPizzaConfig()?.silverCyveTia
                ?: emptyList()
            tier == ConfigKeys.gold -> getPizzaConfigUseCase.getPizzaConfig()?.goldCyveTia
                ?: emptyList()
            else -> emptyList()
        }
    }

    fun handleDeepLink(deepLinkUri: String) {
        // Each deep-link kind maps to a fixed flow name. A URI for which dispatch invokes no
        // callback leaves state unchanged.
        deepLinkUri.toUri().dispatch(
            onCoupons = { mutableState.value = NavigateToFlow("DEEPLINK_COUPON_FLOW") },
            onExclusives = { mutableState.value = NavigateToFlow("EXCLUSIVE_FLOW") },
            onFlashCoupon = { mutableState.value = NavigateToFlow("flashcoupon") },
            onReadyToUse = { mutableState.value = NavigateToFlow("readytouse") },
            onSpecialForYou = { mutableState.value = NavigateToFlow("specialforyou") },
            onUsePoints = { mutableState.value = NavigateToFlow("usepoints") }
        )
    }

    fun trackViewPrivileges() {
        firebaseEventTracker.logEvent("view_privileges")
    }

    fun trackEarnPoint() {
        firebaseEventTracker.logEvent("earn_point")
    }

    fun trackRedeemPoint() {
        firebaseEventTracker.logEvent("redeem_point")
    }

    fun trackScreenView(screenClass: String) {
        // The screen name is fixed; only the class name varies with the caller.
        firebaseEventTracker.trackScreenView("My Points", screenClass)
    }
}
