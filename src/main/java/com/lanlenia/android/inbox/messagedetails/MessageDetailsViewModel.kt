package com.lanlenia.android.inbox.messagedetails

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.main.usecase.CheckVerifyOtpAndLoyaltyFlagUseCase
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import app.base.BaseViewModel
import app.config.PizzaConfigUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.adapter.isCrossedBrandGame
import app.adapter.FlowProvider
import api.error.ApiErrorException
import auth.CheckIsSignedInUseCase
import app.livedata.SingleLiveEvent
import app.livedata.emit
import repository.InboxRepository
import inbox.UserTokenProvider

/**
 * Drives the message details screen: one-shot events for an error text, a signed-out refresh and a
 * game link, plus analytics for message taps.
 */
class MessageDetailsViewModel(
    private val inboxRepository: InboxRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val checkVerifyOtpAndLoyaltyFlagUseCase: CheckVerifyOtpAndLoyaltyFlagUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    private val messageText: SingleLiveEvent<String> = SingleLiveEvent()
    val messageTextLiveData: LiveData<String> = messageText
    private val refreshSignal: SingleLiveEvent<Unit> = SingleLiveEvent()
    val refreshSignalLiveData: LiveData<Unit> = refreshSignal
    private val gameUrl: SingleLiveEvent<String> = SingleLiveEvent()
    val gameUrlLiveData: LiveData<String> = gameUrl

    private var currentUrl: String = ""

    /**
     * When signed out, only the refresh event fires and the use case is never called.
     */
    fun checkVerifyOtpAndLoyaltyFlag() {
        val isSignedIn = checkIsSignedIn()
        when {
            // Collection is tied to viewModelScope. onCompletion runs on failure too, so loading
            // is cleared before catch handles the error.
            isSignedIn -> checkVerifyOtpAndLoyaltyFlagUseCase(getLoyalty = true)
                .flowOn(dispatchersProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { exception ->
                    val apiErrorException = exception as? ApiErrorException
                    // Exceptions that are not ApiErrorException reach onError with a null
                    // response.
                    handleError(apiErrorException?.response)
                }
                .onEach { (user, loyaltyConfig, errorMessage) ->
                    when {
                        // Either a user or a loyalty config is enough to build the link. A null
                        // member id or game id is written into the URL as the text "null". A null
                        // error message is shown as an empty string.
                        user != null || loyaltyConfig != null -> {
                            // Locale goes in upper case, so "en" becomes "EN".
                            val currentLanguage = getAppLanguageUseCase.getToken().uppercase()
                            val loyaltyIdentityId = loyaltyConfig?.loyalty?.loyaltyIdentityId
                            val gameId = getPizzaConfigUseCase.getPizzaConfig()?.gameId
                            val gameUrlValue =
                                "https://cross-brand.studio.example/game/?memberCode=${loyaltyIdentityId}&game=${gameId}&locale=${currentLanguage}&brand=TPC"
                            gameUrl.value = gameUrlValue
                        }
                        else -> messageText.value = errorMessage.orEmpty()
                    }
                }
                .launchIn(viewModelScope)
            else -> refreshSignal.emit()
        }
    }

    fun isDeepLink(url: String): Boolean {
        // The URL is stored even when it is not a deep link.
        currentUrl = url
        val uri = Uri.parse(url)
        return when {
            uri.isCrossedBrandGame() -> true
            else -> false
        }
    }

    fun trackMessageCtaClick(itemId: String, buttonText: String, buttonUrl: String) {
        val analyticsParameter = mapOf(
            "item_id" to itemId,
            "button_text" to buttonText,
            "button_url" to buttonUrl
        )
        firebaseEventTracker.logEvent("message_cta_clicked", analyticsParameter)
    }

    fun trackSelectContent(messageDetailsParcel: MessageDetailsParcel) {
        val analyticsParameter = mapOf(
            "content_type" to "message",
            "item_id" to messageDetailsParcel.deliverId,
            "title" to messageDetailsParcel.title,
            "url" to messageDetailsParcel.destinationUrl
        )
        firebaseEventTracker.logEvent("select_content", analyticsParameter)
    }

    fun getUnreadCount(): Int = inboxRepository.getUnreadCount()

    fun checkIsSignedIn(): Boolean = checkIsSignedInUseCase()
}
