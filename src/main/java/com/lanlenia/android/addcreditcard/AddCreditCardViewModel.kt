/*
 * Runs the add-card screen's flow. loadUserData makes sure the user has a Solvilix id, refreshing
 * the user if not, then signals through userDataTriggerLiveData. createCreditCard sends the card
 * details to the repository, publishes the returned Token in tokenData, then records the payment
 * method and analytics events. loadCreditCard uses that token's id to fetch the card into
 * creditCardData, so it has effect only after a successful createCreditCard. Both paths drive the
 * inherited loading flag and report failures through handleError.
 */
package com.lanlenia.android.addcreditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.FlowProvider
import app.base.BaseViewModel
import api.error.ApiErrorException
import co.solvilix.android.models.Token
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.creditcard.entity.CreditCard
import app.user.GetUserUseCase
import account.UpdateUserUseCase
import com.lanlenia.models.ErrorResponse
import io.PaymentMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AddCreditCardViewModel(
    private val repository: CreditCardRepository,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val liveChatHelper: LiveChatHelper,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatcherProvider: FlowProvider
) : BaseViewModel() {
    /**
     * Set only when card creation succeeds; its id is the key loadCreditCard fetches by.
     */
    val tokenData = MutableLiveData<Token>()
    val creditCardData = MutableLiveData<CreditCard>()
    /**
     * Carries no data: each emission only says the user record is ready. The public LiveData view
     * stops observers from firing it.
     */
    private val userDataTrigger = MutableLiveData<Unit>()
    val userDataTriggerLiveData: LiveData<Unit> = userDataTrigger

    // Refreshes the user first when no Solvilix id is known yet
    fun loadUserData() {
        val user = getUserUseCase.execute()
        if (user?.solvilixId.isNullOrEmpty()) {
            // The refresh runs upstream on dispatcherProvider.flow, and loading is on only while
            // it runs. Only an ApiErrorException gives handleError a response; any other error
            // passes null. Each emitted value fires the trigger once.
            updateUserUseCase.execute()
                .flowOn(dispatcherProvider.flow)
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .catch { error ->
                    handleError((error as? ApiErrorException)?.response)
                }
                .onEach { userDataTrigger.value = Unit }
                .launchIn(viewModelScope)
        } else {
            // With an id already present, the trigger fires at once with no refresh and no loading
            // change.
            userDataTrigger.value = Unit
        }
    }

    /**
     * month and year must be numeric strings, such as "03" becoming 3, because toInt throws
     * NumberFormatException before the repository is reached.
     */
    fun createCreditCard(
        cardNumber: String,
        holderName: String,
        month: String,
        year: String,
        cvv: String
    ) {
        loading.value = true
        // A failure's message, if any, is wrapped in an ErrorResponse with code 0.
        repository.createCreditCard(
            cardNumber,
            holderName,
            month.toInt(),
            year.toInt(),
            cvv,
            {
                // The success callback is untyped, so only a Token counts as success; any other
                // value is treated as an error without a response.
                when (it) {
                    is Token -> {
                        tokenData.value = it
                        firebaseEventTracker.trackAddPaymentInfo()
                        // Records the credit card as the user's payment method only after a token
                        // arrives.
                        repository.saveCreditCard(PaymentMethod.CREDIT_CARD)
                        firebaseEventTracker.logEvent(
                            eventName = "account_card_updated",
                            map = mapOf("action" to "card_added")
                        )
                    }

                    else -> {
                        handleError(null)
                    }
                }
            },
            { error -> handleError(ErrorResponse(0, error?.message)) }
        )
    }

    fun loadCreditCard() {
        // Does nothing when no token exists or its id is null, leaving loading untouched.
        tokenData.value?.id?.let { cardId ->
            loading.value = true
            repository.fetchCreditCard(
                cardId,
                { response ->
                    loading.value = false
                    // loading is cleared before the card is published; failures go straight to
                    // handleError as an ErrorResponse.
                    creditCardData.value = response
                },
                ::handleError
            )
        }
    }
}
