/*
 * Feeds the benefits UI through LiveData from MemberCardRepository callbacks. loadMemberCards
 * fills the card list, and cardIndex picks the selected card, so it must be set before
 * loadCardDetail. loadCardDetail answers from an expired-card shortcut, an in-memory cache or the
 * server, and saves what it shows. requestCoupon fetches a QR-code coupon and then refreshes that
 * card's saved detail. Failures go to the inherited handleError.
 */
package com.lanlenia.android.benefits

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.membercard.MemberCardRepository
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import shared.CouponType as CouponCodeType
import chat.ChatUI
import auth.CheckIsSignedInUseCase
import java.util.TreeMap

class BenefitViewModel(
    private val repository: MemberCardRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase,
    private val liveChatHelper: LiveChatHelper
) : BaseViewModel(), BenefitActions {

    val onlineCardUrl = "https://shop.example/onlinecard"

    /** The customer service line that the order status screen dials too. */
    val callCenterNumber = "5550100"

    val listLoading = SingleLiveEvent<Boolean>()
    val detailLoading = SingleLiveEvent<Boolean>()

    val cardDetailLiveData = MutableLiveData<MemberCardDetail?>()
    val memberCardsLiveData = MutableLiveData<List<MemberCard>>()
    val couponLiveData = MutableLiveData<Coupon?>()

    // Cache
    val cardDetailMapLiveData = MutableLiveData<TreeMap<String, MemberCardDetail?>>().apply {
        value = TreeMap()
    }

    /**
     * Position of the selected card in memberCardsLiveData. An index past the end, such as 3 with
     * a two-card list, makes getSelectedCard return null.
     */
    var cardIndex = 0

    fun getSelectedCard(): MemberCard? = memberCardsLiveData.value?.getOrNull(cardIndex)

    /**
     * Placeholder with no privilege or phones, flagged expired, used for expired cards without a
     * server call.
     */
    private fun createEmptyDetail(): MemberCardDetail? {
        return MemberCardDetail(
            privilege = null,
            phones = null,
            isExpired = true
        )
    }

    /**
     * Expired cards get the empty placeholder at once, and forceFromServer skips the cache.
     * Otherwise a cached detail for the card number is reused, its expiry refreshed and saved, and
     * a miss falls through to loadFromServer. With no selected card or no card number, only
     * detailLoading is cleared.
     */
    override fun loadCardDetail(forceFromServer: Boolean) {
        detailLoading.value = true
        val selectedCard = getSelectedCard()
        if (selectedCard != null && selectedCard.isExpired) {
            detailLoading.value = false
            cardDetailLiveData.value = createEmptyDetail()
            return
        } else if (forceFromServer) {
            detailLoading.value = true
            loadFromServer(selectedCard)
            return
        } else {
            selectedCard?.cardNumber?.let { cardNumber ->
                val cardDetailMap = cardDetailMapLiveData.value
                val cardDetail = cardDetailMap?.get(cardNumber)
                if (cardDetail != null) {
                    // The list entry decides expiry, so the cached detail is overwritten before it
                    // is saved and shown.
                    cardDetail.isExpired = selectedCard.isExpired
                    repository.saveMemberCard(cardNumber, cardDetail)
                    detailLoading.value = false
                    cardDetailLiveData.value = cardDetail
                    return
                }
                loadFromServer(selectedCard)
            }
            // Handles a null card or card number, where the let block above never ran and nothing
            // else clears the spinner.
            if (selectedCard?.cardNumber == null) detailLoading.value = false
            return
        }
    }

    /**
     * Fetches the detail, stamps it with the list entry's expiry, saves it and caches it by card
     * number. The put changes the map in place without setting value, so only cardDetailLiveData
     * observers are notified.
     */
    private fun loadFromServer(selectedCard: MemberCard?) {
        if (selectedCard?.cardNumber == null) detailLoading.value = false
        selectedCard?.cardNumber?.let { cardNumber ->
            repository.loadMemberCard(
                cardNumber = cardNumber,
                successHandler = { detail ->
                    detail?.isExpired = selectedCard.isExpired
                    repository.saveMemberCard(cardNumber, detail)
                    detailLoading.value = false
                    detail?.let { cardDetailMapLiveData.value?.put(cardNumber, it) }
                    cardDetailLiveData.value = detail
                }, failureHandler = ::handleError
            )
        }
    }

    override fun hasSignedIn(): Boolean = checkIsSignedInUseCase.execute()

    /**
     * Does nothing when the card or its number is null. A non-null coupon also starts a reload and
     * save of the card detail, whose result is not published. On success, loading is cleared and
     * the coupon published even if it is null.
     */
    fun requestCoupon(memberCard: MemberCard?) {
        memberCard?.cardNumber?.let { cardNumber ->
            loading.value = true
            repository.loadCoupon(
                cardNumber = cardNumber,
                couponType = CouponCodeType.QR_CODE,
                successHandler = {
                    it?.let {
                        repository.loadMemberCard(
                            cardNumber = cardNumber,
                            successHandler = {
                                repository.saveMemberCard(
                                    cardNumber = cardNumber,
                                    memberCardDetail = it
                                )
                            },
                            failureHandler = {}
                        )
                    }
                    loading.value = false
                    couponLiveData.value = it
                },
                failureHandler = ::handleError
            )
        }
    }

    fun getChatUi(context: Context): ChatUI = liveChatHelper.getChatUI(context)

    /**
     * Saves the list before publishing a copy of it; a null result publishes null.
     */
    override fun loadMemberCards() {
        listLoading.value = true
        repository.loadMemberCards(
            successHandler = {
                repository.saveMemberCards(it)
                listLoading.value = false
                memberCardsLiveData.value = it?.toList()
            },
            failureHandler = ::handleError
        )
    }

    fun onCardNumberChanged(cardNumber: String) {
    }
}
