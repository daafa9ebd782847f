/*
 * Loads the user's member cards through a use case flow, keeps them in a list that may end with a
 * NoCard placeholder, and turns the selected position into UI states posted on uiState.
 * getMemberCards must run first: it fills memberCardItems and currentDate from server time, posts
 * CardsLoaded, then reselects the remembered position. Expiry and renewal checks compare each
 * card's expiry with that server time. Config supplies the renewal window, the card limit and the
 * benefit list. Text is picked by the app language token.
 */
package com.lanlenia.android.membercard.cards

import app.action.Cart2
import app.action.SetupTabs as CardsLoaded
import app.action.EmptyCart
import app.action.NoOp
import app.action.OpenCamera
import app.action.ShowCardInformation
import app.action.ShowLoading
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import app.clubcard.CardItem
import app.clubcard.CardItemState
import app.clubcard.NoCard
import com.lanlenia.android.common.entity.MemberCardBenefit
import app.config.PizzaConfigUseCase
import org.threeten.bp.Period
import app.adapter.FlowProvider
import io.LocaleStyle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import inbox.UserTokenProvider
import app.membercard3.GetMemberCardListUseCase
import app.textutil.formatBuddhistDate
import app.textutil.formatDateLocalized
import app.textutil.parseDate
import app.textutil.toLocalDate2

/**
 * Holds the loaded cards plus an optional trailing NoCard placeholder. All position lookups
 * use this list, so positions line up with the pager items.
 */
class MemberCardListViewModel(
    private val getPizzaConfigUseCase: PizzaConfigUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
    private val getMemberCardListUseCase: GetMemberCardListUseCase,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Index into memberCardItems of the last selected card. It is kept across reloads and reset to
     * 0 only by resetCardPosition.
     */
    private var currentCardPosition: Int = 0
    private var memberCardBenefits: List<MemberCardBenefit> = emptyList()
    private var memberCardItems = ArrayList<CardItemState>()
    /**
     * Server time from the last response that had cards, in yyyy-MM-dd form. It stays empty before
     * then, which makes isRenewable return false.
     */
    private var currentDate: String = ""

    private val mutableUiState = MutableLiveData<Cart2>()
    val uiState: LiveData<Cart2> get() = mutableUiState

    private val mutableSelectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int>
        get() = mutableSelectedPosition

    // A card can be renewed when less than the configured number of days remain before it expires.
    private fun isRenewable(position: Int): Boolean {
        if (currentDate.isEmpty()) {
            return false
        }
        // Falls back to 30 days when the config or its field is missing.
        val renewBeforeExpiredDay = getPizzaConfigUseCase.getPizzaConfig()?.clubCardRenewBeforeExpiredDay ?: 30
        val card = memberCardItems.getOrNull(position)
        // The NoCard placeholder and out-of-range positions are never renewable.
        if (card == NoCard || card !is CardItem) {
            return false
        }
        val expireDate = card.card?.dateExpire?.parseDate("yyyy-MM-dd")?.toLocalDate2()
        val currentDate = currentDate.parseDate("yyyy-MM-dd")?.toLocalDate2()
        val diff = Period.between(currentDate, expireDate)
        // A card expiring 19 days after server time gives 0 years, 0 months, 19 days, which passes
        // with the default 30. A card 1 month 2 days away fails months < 1. A past expiry gives
        // negative fields, which also pass these checks.
        return diff.years < 1 && diff.months < 1 && diff.days < renewBeforeExpiredDay
    }

    // Splits the card number into groups separated by spaces.
    private fun formatCardNumber(cardNumber: String): String {
        // Each offset is applied after the earlier insert has shifted the text. For example,
        // 1234567890123456 becomes 12345 67890123456 and then 12345 67890 123456. The input needs
        // at least 10 characters, or insert throws StringIndexOutOfBoundsException.
        val sb = StringBuilder(cardNumber).apply {
            val positions = listOf(4, 10)
            positions.forEach { i ->
                insert(i + 1, ' ')
            }
        }
        return sb.toString()
    }

    private fun formatExpireDate(expireDate: String?): String? {
        // The English token selects formatDateLocalized, and any other token selects
        // formatBuddhistDate with the same pattern.
        return if (getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value) {
            expireDate?.parseDate("yyyy-MM-dd")?.formatDateLocalized("dd MMM yyyy")
        } else {
            expireDate?.parseDate("yyyy-MM-dd")?.formatBuddhistDate("dd MMM yyyy")
        }
    }

    /**
     * Returns true only when server time is strictly after the expiry, so the expiry day itself is
     * not expired. The placeholder and out-of-range positions give false.
     */
    fun isExpired(position: Int): Boolean {
        val card = memberCardItems.getOrNull(position)
        if (card == NoCard || card !is CardItem) {
            return false
        }
        val expireDate = card.card?.dateExpire?.parseDate("yyyy-MM-dd")
        val currentDate = currentDate.parseDate("yyyy-MM-dd")
        if (currentDate?.after(expireDate) == true) {
            return true
        }
        return false
    }

    private fun isClubCardLimitReached(cardSize: Int): Boolean {
        // Defaults to 6. With that default, 6 cards hide the NoCard slot and 5 cards show it.
        val clubCardLimit = getPizzaConfigUseCase.getPizzaConfig()?.pizzaClubCardLimit?.total
            ?: 6
        return cardSize >= clubCardLimit
    }

    fun selectCard(position: Int) {
        // The position is stored even when it is out of range. In that case nothing is posted.
        currentCardPosition = position
        when (val card = memberCardItems.getOrNull(position)) {
            NoCard -> {
                mutableUiState.value = EmptyCart
            }
            is CardItem -> {
                mutableUiState.value = ShowCardInformation(
                    formatCardNumber(card.card?.cardNumber ?: ""),
                    formatExpireDate(card.card?.dateExpire),
                    card.card?.cardType,
                    isExpired(position),
                    isRenewable(position)
                )
            }
            else -> {}
        }
    }

    fun loadMemberCardBenefits() {
        // Does nothing without config. Otherwise it caches benefits for the position lookups below
        // and posts OpenCamera.
        getPizzaConfigUseCase.getPizzaConfig()?.apply {
            memberCardBenefits = this.memberCardBenefit
            mutableUiState.value = OpenCamera
        }
    }

    /**
     * Returns null for positions outside the cached benefits.
     */
    fun getBenefitSubTitle(position: Int): String? {
        return if (getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value) {
            memberCardBenefits.getOrNull(position)?.subTitleEn
        } else {
            memberCardBenefits.getOrNull(position)?.subTitleTh
        }
    }

    fun getBenefitTitle(position: Int): String? {
        return if (getAppLanguageUseCase.token == LocaleStyle.ENGLISH.value) {
            memberCardBenefits.getOrNull(position)?.titleEn
        } else {
            memberCardBenefits.getOrNull(position)?.titleTh
        }
    }

    fun getCurrentExpireDate(): String {
        // Indexes directly, so unlike the getOrNull lookups it throws IndexOutOfBoundsException
        // when no cards are loaded or the position is out of range.
        return when (val card = memberCardItems[currentCardPosition]) {
            NoCard -> {
                ""
            }
            is CardItem -> {
                card.card?.dateExpire ?: ""
            }
        }
    }

    fun getCurrentCardNumber(): String {
        return when (val card = memberCardItems[currentCardPosition]) {
            NoCard -> {
                ""
            }
            is CardItem -> {
                card.card?.cardNumber ?: ""
            }
        }
    }

    fun getMemberCards() {
        // onStart posts ShowLoading. onCompletion posts NoOp after success or failure. catch
        // passes an ApiErrorException's response to onError2, or null for other errors. Because
        // catch sits upstream of onEach, it does not cover exceptions thrown inside onEach.
        getMemberCardListUseCase.getMemberCards().flowOn(dispatchersProvider.flow).onStart {
            mutableUiState.value = ShowLoading()
        }.onCompletion {
            mutableUiState.value = NoOp
        }.catch {
            onError2((it as? ApiErrorException)?.response)
        }.onEach { response ->
            memberCardItems.clear()
            response.data?.cards?.let { cardList ->
                currentDate = response.data?.serverTime ?: ""
                memberCardItems.addAll(cardList.map { card ->
                    CardItem(card)
                })
                if (!isClubCardLimitReached(cardSize = cardList.size)) {
                    memberCardItems.add(NoCard)
                }
                // Posted before selectCard, so the pager items exist before the selection state
                // arrives.
                mutableUiState.value = CardsLoaded(memberCardItems)
                // Reuses the previous position, so a reload keeps the selection unless
                // resetCardPosition ran first.
                selectCard(currentCardPosition)
            }
        }.launchIn(viewModelScope)
    }

    fun resetCardPosition() {
        currentCardPosition = 0
    }

    fun isReadyToUse(position: Int): Boolean {
        // Only the exact type readytouse counts, and a missing benefit gives false.
        return memberCardBenefits.getOrNull(position)?.type == "readytouse"
    }

    fun postSelectedPosition(position: Int) {
        // Only posts the value. It does not change currentCardPosition or call selectCard.
        mutableSelectedPosition.value = position
    }

    fun getCardItem(position: Int) : CardItemState? {
        // Returns null for out-of-range positions.
        return memberCardItems.getOrNull(position)
    }

}
