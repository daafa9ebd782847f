/*
 * Drives a flash-deal details screen by turning coupon and privilege use-case flows into
 * Navigation values on one LiveData that the screen observes. Each public action starts a flow
 * whose upstream runs on dispatchersProvider.flow and which is collected in viewModelScope. Each
 * action posts ShowLoading when it starts, NoOp when it ends, and either an error or the next
 * screen. getPrivilegeDetail caches the loaded privilege, and redeem without an explicit
 * navigation and trackCouponUsage both depend on that cache, so it must finish loading first.
 */
package com.lanlenia.android.coupons.flashdeal.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.minor.pizzacompany.R
import api.error.ApiErrorException
import app.action.Navigation
import app.action.NavigateToCouponsCode
import app.action.NavigateToUseCouponOnline
import app.action.NoOp
import app.action.PrivilegeDetailLoaded
import app.action.RedeemInStore
import app.action.RedeemInStoreAndOnline
import app.action.ShowError
import app.action.ShowLoading
import app.action.SubmitForm
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.coupon3.PrivilegeDetailsData
import app.extensions.whenAllNonNull2
import app.extensions.whenAllNonNull6
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import app.usecase.coupon.GetCouponDetailsUseCase
import app.usecase.coupon.GetPrivilegeDetailsUseCase
import app.usecase.coupon.RedeemPrivilegeUseCase
import app.usecase.coupon.UseCouponUseCase
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import com.lanlenia.android.menu.entity.LoyaltyResult
import com.lanlenia.android.menu.entity.getCredit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FlashDealsDetailsViewModel constructor(private val getPrivilegeDetailsUseCase: GetPrivilegeDetailsUseCase,
                                             private val getLoyaltyUseCase: LoyaltyFlowUseCase,
                                             private val redeemPrivilegeUseCase: RedeemPrivilegeUseCase,
                                             private val useCouponUseCase: UseCouponUseCase,
                                             private val getCouponDetailsUseCase: GetCouponDetailsUseCase,
                                             private val firebaseEventTracker: EcommerceAnalytics,
                                             private val dispatchersProvider: FlowProvider) : BaseViewModel() {
    /**
     * NoOp is set after every load, and because onCompletion sits before catch it is also set
     * before an error is posted.
     */
    private val mutableUiState = SingleLiveEvent<Navigation>()
    val uiState: LiveData<Navigation> = mutableUiState

    /**
     * Null until getPrivilegeDetail delivers data. While it is null, postRedemptionState posts
     * nothing and trackCouponUsage sends no event.
     */
    private var privilegeDetail: PrivilegeDetailsData? = null
    /**
     * Holds the shopCartId of the latest successful redeem.
     */
    private var redeemedCode: String? = null

    // Chooses the next screen from where the privilege can be used
    private fun postRedemptionState(code: String) {
        // Both the ["In-Store", "Online"] and ["Online", "In-Store"] lists reach the first branch,
        // because containsAll ignores order.
        privilegeDetail?.let { privilegeDetailsData ->
            privilegeDetailsData.shopProductUseType?.let { useTypes ->
                if (useTypes.containsAll(listOf("In-Store", "Online"))) {
                    mutableUiState.value = RedeemInStoreAndOnline(code)
                } else if (useTypes.contains("In-Store")) {
                    mutableUiState.value = RedeemInStore(code)
                } else if (useTypes.contains("Online")) {
                    // With only "Online", a numeric code such as "123" loads coupon 123 and leads
                    // to the online-use screen. A non-numeric code posts nothing.
                    code.toIntOrNull()?.let { couponId ->
                        getCouponDetail(couponId)
                    }
                }
            }
        }
    }

    fun getCouponDetail(id: Int) {
        // Used for online-only redemptions. It navigates with the id as a string and the coupon
        // code, which is empty when the server sends none.
        getCouponDetailsUseCase(id)
                .flowOn(dispatchersProvider.flow)
                .onStart { mutableUiState.value = ShowLoading() }
                .onCompletion { mutableUiState.value = NoOp }
                .catch { handleError((it as? ApiErrorException)?.response) }
                .onEach {
                    // When either the response or its data is null, only ShowLoading and NoOp are
                    // posted.
                    it?.data?.let { couponDetailsData ->
                        mutableUiState.value = NavigateToUseCouponOnline(id.toString(),
                                couponDetailsData.couponCode.orEmpty())
                    }
                }.launchIn(viewModelScope)
    }

    fun getPrivilegeDetail(id: Int) {
        // combine waits for a first value from each flow. The loyalty flow turns its own failure
        // into null, so a failed loyalty request still lets the details through.
        combine(
            getPrivilegeDetailsUseCase(id),
            getLoyalty()
        ) { privilegeDetailResponse, loyaltyResult ->
            privilegeDetailResponse to loyaltyResult
        }
                .flowOn(dispatchersProvider.flow)
                .onStart { mutableUiState.value = ShowLoading() }
                .onCompletion { mutableUiState.value = NoOp }
                .catch { handleError((it as? ApiErrorException)?.response) }
                .onEach { (privilegeDetailResponse, loyaltyResult)  ->
                    privilegeDetailResponse?.data?.let { data ->
                        privilegeDetail = data

                        // The cache is filled before this post, so a redeem started from the
                        // loaded screen can already read the use types.
                        mutableUiState.value = PrivilegeDetailLoaded(data)

                        // SubmitForm follows PrivilegeDetailLoaded only when the point credit
                        // reaches the unit price: for example, 500 points against a price of 300
                        // posts SubmitForm, while 200 points posts nothing more. No loyalty data
                        // means no SubmitForm.
                        loyaltyResult?.loyalty?.let { loyalty ->
                            whenAllNonNull2(loyalty.credits?.getCredit("POINT")?.amount,
                                    data.shopProductUnitPrice?.price) { credit, requiredCredit ->
                                if (credit >= requiredCredit) {
                                    mutableUiState.value = SubmitForm
                                }
                            }
                        }
                    }
                }.launchIn(viewModelScope)
    }

    /**
     * A non-null navigation is posted directly once a cart id comes back. Otherwise the use types
     * of the cached privilege choose the next screen.
     */
    fun redeem(id: Int, navigation: Navigation? = null) {
        redeemPrivilegeUseCase(id)
                .flowOn(dispatchersProvider.flow)
                .onStart { mutableUiState.value = ShowLoading() }
                .onCompletion { mutableUiState.value = NoOp }
                .catch {
                    val response = (it as? ApiErrorException)?.response
                    // 400 and 404 show the server message with R.string.error_redeem_failed. Any
                    // other status, or an exception that is not an ApiErrorException (so response
                    // is null), goes to handleError.
                    if(response?.statusCode == 404 || response?.statusCode == 400) {
                        mutableUiState.value =
                                ShowError(response?.message.orEmpty(), R.string.error_redeem_failed)
                    } else {
                        handleError(response)
                    }
                }
                .onEach {
                    // Without data or a shopCartId nothing is posted besides loading and NoOp, and
                    // redeemedCode keeps its old value.
                    it.data?.let { data ->
                        data.shopCartId?.let { shopCartId ->
                            redeemedCode = shopCartId
                            if(navigation != null) {
                                mutableUiState.value = navigation
                            } else {
                                postRedemptionState(shopCartId)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
    }

    fun trackCouponUsage(id: Int, usage: String) {
        // Only sends an event once privilege details have been loaded.
        privilegeDetail?.let {
            firebaseEventTracker.trackCollectCoupon(it, id, usage, 1)
        }
    }

    fun useCoupon(id: Int) {
        // Uses the same 400/404 error split as redeem.
        useCouponUseCase(id)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableUiState.value = ShowLoading() }
            .onCompletion { mutableUiState.value = NoOp }
            .catch {
                val response = (it as? ApiErrorException)?.response
                if(response?.statusCode == 404 || response?.statusCode == 400) {
                    mutableUiState.value =
                            ShowError(response?.message.orEmpty(), R.string.error_redeem_failed)
                } else {
                    handleError(response)
                }
            }
            .onEach {
                // Navigation happens only when whenAllNonNull6 receives all six fields non-null.
                // The coupon id is passed last, as a string.
                it.data?.let { data ->
                    data.run { whenAllNonNull6(this.shopProductTitle,
                            this.shopProductDescription,
                            this.couponCode,
                            this.image,
                            this.serverTime,
                            this.qrcodeExpiryDate) { shopProductTitle, shopProductDescription, couponCode, image, serverTime, qrcodeExpiryDate ->
                        mutableUiState.value =
                                NavigateToCouponsCode(shopProductTitle,
                                        shopProductDescription,
                                        couponCode,
                                        image,
                                        serverTime,
                                        qrcodeExpiryDate,
                                        id.toString())
                    } }

                }
            }
            .launchIn(viewModelScope)
    }

    // A failed loyalty request yields null instead of failing the combined flow
    private fun getLoyalty(): Flow<LoyaltyResult?> {
        // The flow parameter is widened to LoyaltyResult? so that the catch block can emit null.
        return getLoyaltyUseCase.loadLoyalty()
            .catch<LoyaltyResult?> { emitAll(flowOf(null)) }
    }
}
