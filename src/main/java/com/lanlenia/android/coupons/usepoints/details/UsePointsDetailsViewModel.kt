/*
 * Loads a privilege together with the user's loyalty point balance, redeems it, and routes the
 * resulting code to the screen that matches how the product may be used. Every result goes to the
 * screen as a Route through one events stream. Each request emits ShowLoading when it starts and
 * NoOp when it finishes. The privilegeDetails field is set only by getPrivilegeDetail and is read
 * by routeCouponCode and trackRedeem, so redeem routing and tracking do nothing until details have
 * loaded.
 */
package com.lanlenia.android.coupons.usepoints.details

import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.NoOp
import app.action.PrivilegeDetailsLoaded
import app.action.Route
import app.action.ShowDeliveryChoice
import app.action.ShowError
import app.action.ShowInStoreCode
import app.action.ShowLoading
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.menu.entity.getCredit
import app.coupon3.PrivilegeDetailsData
import app.adapter.FlowProvider
import app.extensions.whenAllNonNull2
import app.extensions.whenAllNonNull6
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import app.usecase.coupon.GetCouponDetailsUseCase
import app.usecase.coupon.GetPrivilegeDetailsUseCase
import app.usecase.coupon.RedeemPrivilegeUseCase
import app.usecase.coupon.UseCouponUseCase

class UsePointsDetailsViewModel(
    private val getPrivilegeDetailsUseCase: GetPrivilegeDetailsUseCase,
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val redeemPrivilegeUseCase: RedeemPrivilegeUseCase,
    private val useCouponUseCase: UseCouponUseCase,
    private val getCouponDetailsUseCase: GetCouponDetailsUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {
    /**
     * The mutable source behind screenEvent; only this class writes to it.
     */
    private val events = SingleLiveEvent<Route>()
    val screenEvent: LiveData<Route> = events
    /**
     * Both point values stay 0 until getPrivilegeDetail finds both the POINT balance and the unit
     * price, so isPointsInsufficient is false before then.
     */
    var requiredPoints = 0
        private set
    var availablePoints = 0
        private set

    private var privilegeDetails: PrivilegeDetailsData? = null

    /**
     * For example, 120 available against 150 required gives true, while 150 against 150 gives
     * false.
     */
    val isPointsInsufficient: Boolean
        get() = availablePoints < requiredPoints

    /**
     * Nothing happens if details are not loaded or have no use types.
     */
    private fun routeCouponCode(code: String) {
        privilegeDetails?.let {

            it.shopProductUseType ?: return
            // The two-type check must come first, because a list holding both types would also
            // match the In-Store branch.
            when {
                it.shopProductUseType.containsAll(listOf("In-Store", "Online")) -> {
                    events.value = ShowDeliveryChoice(code)
                }
                it.shopProductUseType.contains("In-Store") -> {
                    events.value = ShowInStoreCode(code)
                }
                it.shopProductUseType.contains("Online") -> {
                    // The online path needs a numeric code: "A12" parses to null and no event is
                    // sent.
                    code.toIntOrNull()?.let { getCouponDetail(it) }
                }
            }
        }
    }

    /**
     * When the coupon has been used, it navigates to the code screen only if all six fields are
     * non-null; otherwise no event is sent.
     */
    fun useCoupon(id: Int) {
        useCouponUseCase.invoke(id)
            .flowOn(dispatchersProvider.flow)
            .onStart {
                events.value = ShowLoading()
            }
            .onCompletion {
                // onCompletion sits upstream of catch, so on failure NoOp is emitted before the
                // error event from catch.
                events.value = NoOp
            }.catch { e ->
                val response = (e as? ApiErrorException)?.response
                // For 400 and 404 the server message is shown with a fallback string resource.
                // Every other failure, including non-API exceptions whose response is null, goes
                // to onError2.
                if (response?.statusCode == 404 || response?.statusCode == 400) {
                    events.value = ShowError(response.message ?: "", R.string.error_redeem_failed)
                } else {
                    onError2(response)
                }
            }
            .onEach { couponDetails ->
                couponDetails?.data?.let {
                    whenAllNonNull6(
                        it.shopProductTitle,
                        it.shopProductDescription,
                        it.couponCode,
                        it.image,
                        it.serverTime,
                        it.qrcodeExpiryDate
                    ) {
                        shopProductTitle,
                        shopProductDescription,
                        couponCode,
                        image,
                        serverTime,
                        qrCodeExpiryDate,
                        -> events.value = NavigateToCouponsCode(
                            shopProductTitle,
                            shopProductDescription,
                            couponCode,
                            image,
                            serverTime,
                            qrCodeExpiryDate,
                            id.toString()
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This is called by routeCouponCode for online-only products. A missing coupon code becomes an
     * empty string.
     */
    fun getCouponDetail(couponId: Int) {
        getCouponDetailsUseCase.invoke(couponId)
            .flowOn(dispatchersProvider.flow)
            .onStart {
                events.value = ShowLoading()
            }
            .onCompletion {
                events.value = NoOp
            }.catch { e ->
                val response = (e as? ApiErrorException)?.response
                onError2(response)
            }
            .onEach { couponDetails ->
                couponDetails?.data?.let {
                    events.value =
                        NavigateToUseCouponOnline(couponId.toString(), it.couponCode.orEmpty())
                }
            }
            .launchIn(viewModelScope)
    }

    fun getPrivilegeDetail(privilegeId: Int) {

        // combine waits until both flows have emitted once, then emits again whenever either flow
        // emits. Because getLoyalty turns its own failure into null, only a failure in the
        // privilege request reaches catch.
        combine(
            getPrivilegeDetailsUseCase.invoke(privilegeId),
            getLoyalty()
        ) { data, credits ->
            Pair(data, credits)
        }
            .flowOn(dispatchersProvider.flow)
            .onStart {
                events.value = ShowLoading()
            }
            .onCompletion {
                events.value = NoOp
            }.catch { e ->
                val response = (e as? ApiErrorException)?.response
                onError2(response)
            }
            .onEach { privilegeDetails ->
                privilegeDetails.first?.data?.let {
                    // The details are stored before the event is sent, so later redeem and
                    // trackRedeem calls can see them.
                    this.privilegeDetails = it
                    events.value = PrivilegeDetailsLoaded(it)
                    privilegeDetails.second?.loyalty?.let { loyalty ->
                        // Points are only stored when both the balance and the price are known
                        whenAllNonNull2(
                            loyalty.credits?.getCredit("POINT")?.amount,
                            it.shopProductUnitPrice?.price
                        ) { p1, p2 ->
                            requiredPoints = p2
                            // p1 is the POINT credit amount and p2 is the unit price.
                            availablePoints = p1
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The returned shopCartId is used as the code that routeCouponCode routes by use type. A null
     * cart id sends no event.
     */
    fun redeem(privilegeDetailsId: Int) {
        redeemPrivilegeUseCase.invoke(privilegeDetailsId)
            .flowOn(dispatchersProvider.flow)
            .onStart {
                events.value = ShowLoading()
            }
            .onCompletion {
                events.value = NoOp
            }.catch { e ->
                val response = (e as? ApiErrorException)?.response
                if (response?.statusCode == 404 || response?.statusCode == 400) {
                    events.value = ShowError(response.message ?: "", R.string.error_redeem_failed)
                } else {
                    onError2(response)
                }
            }
            .onEach { redeem ->
                redeem?.data?.let {
                    it.shopCartId?.let {
                        routeCouponCode(it)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This does nothing until privilege details have loaded; the usage string and price come from
     * the caller.
     */
    fun trackRedeem(price: Int, usage: String) {
        privilegeDetails?.let {
            firebaseEventTracker.trackRedeemCoupon(
                it,
                price,
                usage,
                4,
                "Use Points"
            )
        }
    }

    // A failed loyalty request yields null so the privilege details still load
    private fun getLoyalty() = getLoyaltyUseCase
        .loadLoyalty()
        .catch<com.lanlenia.android.menu.entity.LoyaltyResult?> {
            // A single null is emitted and the flow completes, which lets combine still produce a
            // pair.
            emitAll(flowOf(null))
        }
}
