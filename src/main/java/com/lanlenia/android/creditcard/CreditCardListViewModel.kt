/*
 * Holds the user's saved cards in a local list, turns them into list items and publishes them to
 * observers through state. Loading, deleting and setting a default card each run a use-case flow
 * on the provider's dispatcher in viewModelScope. Each of these flows publishes ShowLoading when
 * it starts and NoOp when it completes, and delete and set-default reload the whole list after
 * success. Selection lives only in the cards' isSelected flags, and setDefaultCreditCard acts on
 * whichever card selectCard last marked.
 */
package com.lanlenia.android.creditcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.EmptyShortcut
import app.action.LoadedCardList
import app.action.NoOp
import app.action.ShowCardList
import app.action.ShowLoading
import app.action.Shortcut
import app.action.UpdateCardList
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.usecase.creditcard.DeleteCreditCardUseCase
import app.usecase.creditcard.GetCreditCardListUseCase
import app.usecase.creditcard.SetDefaultCreditCardUseCase
import api.error.ApiErrorException
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.creditcard.entity.CreditCard
import io.PaymentMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import payment.card.CardItemBase
import payment.card.CardItemEmpty
import payment.card.CreditCardItem

class CreditCardListViewModel(
    private val creditCardListRepository: CreditCardRepository,
    private val getCreditCardListUseCase: GetCreditCardListUseCase,
    private val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    private val setDefaultCreditCardUseCase: SetDefaultCreditCardUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) :
    BaseViewModel() {

    /**
     * Every method shares this list: a reload replaces its contents, selectCard changes flags in
     * place, and index arguments are positions in it.
     */
    private val creditCards = ArrayList<CreditCard?>()

    private val mutableState = MutableLiveData<Shortcut>()
    val state: LiveData<Shortcut> = mutableState

    var busy = false

    /**
     * Wraps each card, null ones included, and always appends CardItemEmpty last, so three cards
     * give four items and an empty list gives one.
     */
    private fun buildListItems(): List<CardItemBase> {
        val cardItems = ArrayList<CardItemBase>()
        for (card in creditCards) {
            cardItems.add(CreditCardItem(card))
        }
        cardItems.add(CardItemEmpty)
        return cardItems
    }


    /**
     * The index must lie within creditCards. Example: with card 1 selected, selectCard(3) clears
     * 1, marks 3 and publishes the items, while selectCard(1) returns without publishing.
     */
    fun selectCard(index: Int) {
        val defaultCardIndex = creditCards.indexOfFirst {
            it?.isSelected == true
        }
        if (index == defaultCardIndex) {
            return
        }
        if (defaultCardIndex != -1) {
            creditCards[defaultCardIndex]?.isSelected = false
        }
        creditCards[index]?.isSelected = true
        mutableState.value = UpdateCardList(buildListItems())
    }

    fun deleteCreditCard(index: Int) {
        val card = creditCards[index]
        // A null id is sent as an empty string, and on success the list is fetched again rather
        // than the entry being removed locally.
        deleteCreditCardUseCase(card?.id.orEmpty())
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion {
                mutableState.value = NoOp
            }
            .catch {
                handleError((it as? ApiErrorException)?.response)
            }.onEach {
                getCreditCardList()
                firebaseEventTracker.logEvent(
                    "account_card_updated",
                    mapOf("action" to "card_deleted")
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Throws NoSuchElementException when no card has isSelected true.
     */
    fun getSelectedCard() = creditCards.first {
        it?.isSelected == true
    }

    fun getCreditCardList() {
        getCreditCardListUseCase()
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion {
                // On success this NoOp comes after the list state set in onEach; on failure it
                // comes before the ShowCardList set in catch.
                mutableState.value = NoOp
            }
            .catch {
                handleError((it as? ApiErrorException)?.response)
                // The cards already held are shown again, because creditCards is only cleared once
                // a value arrives.
                mutableState.value = ShowCardList(buildListItems())
            }.onEach { list ->
                creditCards.clear()
                // A non-empty result publishes LoadedCardList; an empty one publishes ShowCardList
                // holding only the empty item.
                if (list.isNotEmpty()) {
                    creditCards.addAll(list)
                    mutableState.value = LoadedCardList(buildListItems())
                } else {
                    mutableState.value = ShowCardList(buildListItems())
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * True when no card has isDefaultCard set, which includes an empty list.
     */
    fun allCardsDefault() = creditCards.all {
        it?.isDefaultCard != true
    }

    fun setDefaultCreditCard() {
        // Depends on getSelectedCard, so a card must have been selected first; on success the list
        // is reloaded and EmptyShortcut is published.
        getSelectedCard()?.let { selectedCard ->
            setDefaultCreditCardUseCase(selectedCard.id.orEmpty())
                .flowOn(dispatchersProvider.flow)
                .onStart {
                    mutableState.value = ShowLoading()
                }
                .onCompletion {
                    mutableState.value = NoOp
                }
                .catch {
                    handleError((it as? ApiErrorException)?.response)
                }.onEach {
                    getCreditCardList()
                    mutableState.value = EmptyShortcut
                }
                .launchIn(viewModelScope)
        }
    }

    fun chooseCashPayment() {
        creditCardListRepository.setPaymentMethod(PaymentMethod.CASH)
    }

    fun chooseCreditCardPayment() {
        creditCardListRepository.setPaymentMethod(PaymentMethod.CREDIT_CARD)
    }
}
