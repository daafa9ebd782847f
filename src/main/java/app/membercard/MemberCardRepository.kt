package app.membercard

import app.user.UserSession
import api.PizzaApi
import cartstorage.PreferenceStorage
import app.extensions.ApiCallExecutor
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.qrcodepoint.entity.Coupon
import com.lanlenia.models.ErrorResponse
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import shared.CouponType
import retrofit2.Call

/**
 * User member card repository, loads and stores user member cards.
 */
@Instrumented
class MemberCardRepository(
    private val api: PizzaApi,
    private val cart: Cart,
    private val userManager: UserSession,
    private val gson: Gson,
    private val preferenceStorage: PreferenceStorage
) {

    /**
     * the running call to fetch member card detail if any
     */
    private var pendingCall: Call<MemberCardDetail>? = null

    /**
     * Load a membership card. This method will cancel the pending call
     * to load a membership card if there is any running.
     */
    fun loadMemberCard(cardNumber: String, successHandler: (MemberCardDetail) -> Unit,
                       failureHandler: (ErrorResponse) -> Unit) {
        // A new load replaces any earlier one, so only the latest card number's request is kept
        // and may be cancelled.
        pendingCall?.apply {
            // Calls that were never executed or are already cancelled are left alone.
            if (isExecuted && !isCanceled) {
                cancel()
            }
        }
        // The new call is stored before it is enqueued so that the next load can cancel it.
        pendingCall = api.getCardDetails(cardNumber)
        pendingCall?.let { ApiCallExecutor.execute(it, successHandler, failureHandler) }
    }

    /**
     * Load a list of membership cards.
     */
    fun loadMemberCards(successHandler: (List<MemberCard>) -> Unit,
                        failureHandler: (ErrorResponse) -> Unit) {
        // This call is not tracked, so overlapping list loads all run to completion.
        ApiCallExecutor.execute(api.getMemberCards(), successHandler, failureHandler)
    }

    /**
     * Save a member card to repository.
     */
    fun saveMemberCard(cardNumber: String, memberCardDetail: MemberCardDetail?) {
        // A null detail is passed through to the session unchanged.
        userManager.saveMemberCardDetail(cardNumber, memberCardDetail)
    }

    /**
     * Save member cards to repository.
     */
    fun saveMemberCards(memberCards: List<MemberCard>?) {
        userManager.saveMemberCards(memberCards)
    }

    /**
     * Load a coupon.
     */
    fun loadCoupon(cardNumber: String, couponType: CouponType, successHandler: (Coupon) -> Unit,
                   failureHandler: (ErrorResponse) -> Unit) {
        // The coupon type is sent by its value, not by its enum name.
        ApiCallExecutor.execute(api.getCouponQr(
                cardNumber = cardNumber,
                type = couponType.value
        ), successHandler, failureHandler)
    }

}
