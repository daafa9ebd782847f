/*
 * Drives a privilege details screen: it loads a privilege together with the user's loyalty data,
 * redeems it, uses a coupon and fetches coupon details, and turns each result into a Command sent
 * through events. All four requests share one flow chain: they run on the provided dispatcher,
 * emit ShowLoading on start and NoOp on completion, send errors to handleError or ShowError, act
 * on the data in onEach, and are launched in viewModelScope. getPrivilegeDetail stores
 * couponDetail, which trackRedeem and showRedeemOptions read later, so those two do nothing until
 * details have loaded. It also fills loyaltyPoints, which hasInsufficientPoints compares.
 */
package com.lanlenia.android.coupons.specialforyou.details

import app.action.Command
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.NoOp
import app.action.PrivilegeDetailsLoaded
import app.action.ShowError
import app.action.ShowInStore
import app.action.ShowInStoreAndOnline
import app.action.ShowLoading
import app.adapter.FlowProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.menu.entity.getCredit
import app.coupon3.PrivilegeDetailsData
import app.extensions.whenAllNonNull6
import app.extensions.whenAllNonNull2
import kotlinx.coroutines.flow.*
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import app.usecase.coupon.GetCouponDetailsUseCase
import app.usecase.coupon.GetPrivilegeDetailsUseCase
import app.usecase.coupon.RedeemPrivilegeUseCase
import app.usecase.coupon.UseCouponUseCase

class SpecialForYouDetailsViewModel(
    private val getPrivilegeDetailUseCase: GetPrivilegeDetailsUseCase,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val redeemPrivilegeUseCase: RedeemPrivilegeUseCase,
    private val useCouponUseCase: UseCouponUseCase,
    private val getCouponDetailsUseCase: GetCouponDetailsUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    /**
     * Every flow below writes here, and the screen sees it only through the read-only events.
     */
    private val mutableEvents = SingleLiveEvent<Command>()
    val events: LiveData<Command> = mutableEvents

    /**
     * Holds the user's POINT balance first and the privilege's point cost second. It stays 0 to 0
     * until both are known, so hasInsufficientPoints returns false before then.
     */
    var loyaltyPoints: Pair<Int, Int> = 0 to 0
        private set

    private var couponDetail: PrivilegeDetailsData? = null

    fun getPrivilegeDetail(privilegeId: Int) {
        // zip pairs the details with the loyalty result. Because getLoyalty emits null instead of
        // failing, a loyalty error still yields a pair whose second value is null.
        getPrivilegeDetailUseCase.invoke(privilegeId).zip(getLoyalty()) { privilegeDetail, loyaltyData ->
            return@zip privilegeDetail to loyaltyData
        }.flowOn(dispatchersProvider.flow).onStart {
            mutableEvents.value = ShowLoading()
        }.onCompletion {
            // onCompletion runs after success or failure, so the loading state is always replaced
            // by NoOp.
            mutableEvents.value = NoOp
        }.catch { throwable ->
            handleError((throwable as? ApiErrorException)?.response)
        }.onEach {

            it.first?.data?.let { privilegeDetails ->

                couponDetail = privilegeDetails

                // couponDetail is stored before this event, so a redeem started from it can read
                // the use types.
                mutableEvents.value = PrivilegeDetailsLoaded(privilegeDetails)

                // loyaltyPoints changes only when both the balance and the price are non-null;
                // otherwise it keeps its previous value. With a balance of 120 and a price of 150
                // it becomes 120 to 150.
                it.second?.loyalty?.let { loyalty ->
                    whenAllNonNull2(
                        loyalty.credits?.getCredit("POINT")?.amount,
                        privilegeDetails.shopProductUnitPrice?.price
                    ) { loyaltyBalance, pointsCost ->
                        loyaltyPoints = loyaltyBalance to pointsCost
                    }
                }
            }

        }.launchIn(viewModelScope)
    }

    fun redeem(privilegeId: Int) {
        redeemPrivilegeUseCase.invoke(privilegeId).flowOn(dispatchersProvider.flow).onStart {
            mutableEvents.value = ShowLoading()
        }.onCompletion {
            mutableEvents.value = NoOp
        }.catch { throwable ->
            val response = (throwable as? ApiErrorException)?.response
            // A 404 or 400 shows the server message, or an empty string, with the redeem-failed
            // text. Other statuses, and exceptions that are not ApiErrorException (response is
            // null), go to handleError.
            if (response?.statusCode == 404 || response?.statusCode == 400) {
                mutableEvents.value = ShowError(
                    response?.message ?: "", R.string.error_redeem_failed
                )
            } else {
                handleError(response)
            }
        }.onEach {

            // A result without shopCartId produces no event beyond loading and NoOp.
            it.data?.shopCartId?.let { shopCartId ->
                showRedeemOptions(shopCartId)
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Does nothing until getPrivilegeDetail has stored couponDetail. couponId is sent as the
     * index, with a fixed list id and list name.
     */
    fun trackRedeem(couponId: Int, usage: String) {
        couponDetail?.let {
            val category = "Special For You"
            firebaseEventTracker.trackRedeemCoupon(
                privilegeDetailsData = it,
                index = couponId,
                usage = usage,
                couponListId = 2,
                couponListName = category
            )
        }
    }

    fun useCoupon(couponId: Int) {
        useCouponUseCase.invoke(couponId).flowOn(dispatchersProvider.flow).onStart {
            mutableEvents.value = ShowLoading()
        }.onCompletion {
            mutableEvents.value = NoOp
        }.catch { throwable ->
            val response = (throwable as? ApiErrorException)?.response
            if (response?.statusCode == 404 || response?.statusCode == 400) {
                mutableEvents.value = ShowError(
                    response?.message ?: "", R.string.error_redeem_failed
                )
            } else {
                handleError(response)
            }
        }.onEach {

            // Navigation happens only when all six fields are non-null; if any one is missing, no
            // event follows.
            it.data?.let { redeem ->
                whenAllNonNull6(
                    redeem.shopProductTitle,
                    redeem.shopProductDescription,
                    redeem.couponCode,
                    redeem.image,
                    redeem.serverTime,
                    redeem.qrcodeExpiryDate
                ) { productTitle, productDescription, couponCode, bitmap, serverTime, qrcodeExpiryDate ->
                    mutableEvents.value = NavigateToCouponsCode(
                        productTitle,
                        productDescription,
                        couponCode,
                        bitmap,
                        serverTime,
                        qrcodeExpiryDate,
                        couponId.toString()
                    )
                }
            }

        }.launchIn(viewModelScope)
    }

    private fun showRedeemOptions(shopCartId: String) {

        // Returns silently if details have not loaded or carry no use types.
        val shopProductUseType = couponDetail?.shopProductUseType ?: return

        // Both types show the combined choice, and In-Store alone shows the in-store option.
        // Online alone fetches coupon details only if shopCartId parses as an Int: "345" calls
        // getCouponDetail(345), while "ABC" does nothing. A list with neither type sends no event.
        if (shopProductUseType.containsAll(listOf("In-Store", "Online"))) {
            mutableEvents.value = ShowInStoreAndOnline(shopCartId = shopCartId)
        } else if (shopProductUseType.contains("In-Store")) {
            mutableEvents.value = ShowInStore(shopCartId = shopCartId)
        } else if (shopProductUseType.contains("Online")) {
            shopCartId.toIntOrNull()?.let { id ->
                getCouponDetail(id)
            }
        }
    }

    fun getCouponDetail(couponId: Int) {
        getCouponDetailsUseCase.invoke(couponId = couponId).flowOn(dispatchersProvider.flow).onStart {
            mutableEvents.value = ShowLoading()
        }.onCompletion {
            mutableEvents.value = NoOp
        }.catch { throwable ->
            handleError((throwable as? ApiErrorException)?.response)
        }.onEach {

            it?.data?.let { couponData ->
                mutableEvents.value =
                    NavigateToUseCouponOnline(shopCartId = couponId.toString(), couponCode = couponData.couponCode ?: "")

            }

        }.launchIn(viewModelScope)
    }

    // A failed loyalty request emits null so the privilege details still load
    private fun getLoyalty() = getLoyaltyUseCase.loadLoyalty().catch<com.lanlenia.android.menu.entity.LoyaltyResult?> {
        emitAll(flowOf(null))
    }

    fun hasInsufficientPoints(): Boolean {
        // With a balance of 120 and a cost of 150 this returns true. Equal values return false.
        return loyaltyPoints.first < loyaltyPoints.second
    }
}
