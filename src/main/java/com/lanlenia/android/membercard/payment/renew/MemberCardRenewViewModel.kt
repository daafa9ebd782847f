/*
 * Drives the member card renewal screen by reading renewal details from the app config, fetching
 * the default credit card and then starting a renewal, with every outcome published as a state on
 * one LiveData. renewCard depends on loadPizzaConfig and getDefaultCreditCard having filled
 * clubCardDetail and creditCardId first; until both have, it does nothing. The payment method and
 * transaction id are plain fields the screen can read or set between these calls.
 */
package com.lanlenia.android.membercard.payment.renew

import app.action.CardSelected
import app.action.NoOp
import app.action.PaymentRedirect
import app.action.ShowError
import app.action.ShowLoading
import app.action.ShowSplash
import app.action.Status2 as State
import app.adapter.FlowProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.PizzaClubCardDetail
import app.config.PizzaConfigUseCase
import app.usecase.creditcard.GetDefaultCreditCardUseCase
import api.error.ApiErrorException
import app.extensions.whenAllNonNull3
import inbox.UserTokenProvider
import io.LocaleStyle
import io.PaymentMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.membercard3.RenewMemberCardUseCase
import app.textutil.ifNotEmpty

class MemberCardRenewViewModel(
    private val getDefaultCreditCardUseCase: GetDefaultCreditCardUseCase,
    private val renewMemberCardUseCase: RenewMemberCardUseCase,
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    private val mutableState = MutableLiveData<State>()

    val state: LiveData<State> = mutableState

    private var clubCardDetail: PizzaClubCardDetail? = null

    private var creditCardId: String? = null

    private var transactionId: String? = null

    /**
     * Stored as the enum's raw value and credit card by default; renewCard sends whatever this
     * holds when it is called.
     */
    private var paymentMethod: String = PaymentMethod.CREDIT_CARD.value

    fun getPaymentMethod(): String = paymentMethod

    fun getTransactionId(): String? {
        return transactionId
    }

    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun setPaymentMethod(method: PaymentMethod) {
        paymentMethod = method.value
    }

    /**
     * Only the English locale token selects the English text; any other token falls back to the
     * Thai text, and both are null before config loads.
     */
    val renewPeriod: String?
        get() = if (getAppLanguageUseCase.getToken() == LocaleStyle.ENGLISH.value) {
            clubCardDetail?.renewPeriodEn
        } else {
            clubCardDetail?.renewPeriodTh
        }

    val renewPrice: String?
        get() = clubCardDetail?.renewPrice

    /**
     * Gives an empty string, not null, when config has not been loaded.
     */
    val renewId: String
        get() = clubCardDetail?.renewId.orEmpty()

    fun getDefaultCreditCard() {
        // flowOn moves only the use case's work; the state writes below run in viewModelScope.
        // Because onCompletion sits above catch, a failure publishes NoOp and then ShowSplash,
        // while success publishes the card state and then NoOp.
        getDefaultCreditCardUseCase()
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .onCompletion { mutableState.value = NoOp }
            .catch { mutableState.value = ShowSplash }
            .onEach { card ->
                if (card != null) {
                    // Kept as the payment id for renewCard; a null card leaves any earlier id in
                    // place.
                    creditCardId = card.id
                    mutableState.value = CardSelected(card.lastDigits.orEmpty())
                } else {
                    mutableState.value = ShowSplash
                }
            }
            .launchIn(viewModelScope)
    }

    fun loadPizzaConfig() {
        // A null config leaves clubCardDetail unchanged, so renewal details stay null if nothing
        // was loaded before.
        getPizzaConfigUseCase.getPizzaConfig()?.let { pizzaConfig ->
            clubCardDetail = pizzaConfig.pizzaClubCardDetail
        }
    }

    // Runs only when renew id, renew price and the selected card id are all present.
    fun renewCard(cardNumber: String, uuid: String) {
        whenAllNonNull3(
            clubCardDetail?.renewId,
            clubCardDetail?.renewPrice,
            creditCardId,
        ) { renewId, renewPrice, paymentId ->
            renewMemberCardUseCase.renewMemberCard(
                cardNumber,
                uuid,
                renewId,
                renewPrice,
                getPaymentMethod(),
                paymentId
            )
                .flowOn(dispatchersProvider.flow)
                .onStart { mutableState.value = ShowLoading() }
                .onCompletion { mutableState.value = NoOp }
                .catch { throwable ->
                    val error = (throwable as? ApiErrorException)?.response
                    // Non-API failures, or API failures without a response, get the generic
                    // payment error with an empty title; the rest go to the base class handler.
                    if (error == null) {
                        mutableState.value = ShowError(
                            "",
                            R.string.error_member_card_payment_failed_message
                        )
                    } else {
                        onError2(error)
                    }
                }
                .onEach { response ->
                    response.data?.paymentUri.ifNotEmpty {
                        // The uuid sent with this request becomes the transaction id just before
                        // the redirect, so the screen can pass it on through getTransactionId.
                        transactionId = uuid
                        mutableState.value = PaymentRedirect(it)
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
