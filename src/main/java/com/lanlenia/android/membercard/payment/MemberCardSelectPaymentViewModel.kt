/*
 * Runs the member-card payment screen's logic: it loads the club-card price and id from config,
 * fetches the default credit card and starts the purchase. Every step reports through the single
 * state LiveData as a Message such as ShowLoading, SelectedCard or OpenPaymentUri. buyMemberCard
 * reads the state the other calls fill in, so it should follow loadClubCardDetail and
 * getDefaultCreditCard. Otherwise it sends price 0, id 0 and an empty cardId.
 */
package com.lanlenia.android.membercard.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.Message
import app.action.NoOp
import app.action.OpenPaymentUri
import app.action.SelectedCard
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowSplash
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.config.PizzaConfigUseCase
import app.membercard3.BuyMemberCardUseCase
import app.textutil.ifNotEmpty
import app.usecase.creditcard.GetDefaultCreditCardUseCase
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.PizzaClubCardDetail
import io.PaymentMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MemberCardSelectPaymentViewModel(
    private val getDefaultCreditCardUseCase: GetDefaultCreditCardUseCase,
    private val buyMemberCardUseCase: BuyMemberCardUseCase,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<Message>()
    val state: LiveData<Message> get() = mutableState

    /**
     * Stays empty until getDefaultCreditCard receives a non-null card, and is sent to the purchase
     * as is.
     */
    private var cardId = ""
    /**
     * Holds the enum's value rather than the enum; credit card until setPaymentMethod is called.
     */
    var paymentMethod = PaymentMethod.CREDIT_CARD.value
        private set
    var transactionId: String? = null
        private set
    private var pizzaClubCardDetail: PizzaClubCardDetail? = null
    val clubCardNewPrice get() = pizzaClubCardDetail?.newPrice
    val clubCardNewId get() = pizzaClubCardDetail?.newId

    fun setPaymentMethod(method: PaymentMethod) {
        paymentMethod = method.value
    }

    /**
     * buyMemberCard also overwrites this with its uuid, but only when a payment URI comes back.
     */
    fun updateTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun buyMemberCard(uuid: String) {
        // onCompletion sits above catch, so on failure NoOp is set before ShowError. On success
        // the emission passes onEach first, so NoOp follows OpenPaymentUri.
        buyMemberCardUseCase.buyMemberCard(uuid, paymentMethod, clubCardNewPrice?.toInt() ?: 0, clubCardNewId?.toInt() ?: 0, cardId).flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch {
                // Errors without an API response fall back to a generic payment failure message
                val response = (it as? ApiErrorException)?.response
                // Responses that carry an API error body go to onError2 instead.
                if(response == null) mutableState.value = ShowError("", R.string.error_member_card_payment_failed_message)
                else onError2(response)
            }
            // Remember the purchase's uuid as transaction id before opening the payment page
            .onEach { response -> response.data?.paymentUri.ifNotEmpty { paymentUri -> transactionId = uuid; mutableState.value = OpenPaymentUri(paymentUri) } }
            .launchIn(viewModelScope)
    }

    /**
     * A failed fetch and a missing card both lead to ShowSplash. A card with null id or digits
     * yields empty strings.
     */
    fun getDefaultCreditCard() {
        getDefaultCreditCardUseCase().flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch { mutableState.value = ShowSplash }
            .onEach { card -> if (card != null) { cardId = card.id.orEmpty(); mutableState.value = SelectedCard(card.lastDigits.orEmpty()) } else mutableState.value = ShowSplash }
            .launchIn(viewModelScope)
    }

    fun loadClubCardDetail() {
        // A null config leaves the previous detail in place, so price and id stay null on the
        // first load.
        getPizzaConfigUseCase.getPizzaConfig()?.let { pizzaConfig -> pizzaClubCardDetail = pizzaConfig.pizzaClubCardDetail }
    }
}
