/*
 * Backs the ready-to-use coupon details screen by loading a coupon's details and redeeming a cart
 * coupon, and reports each step as a Warning on uiState. Both methods run a use-case flow on the
 * provider's dispatcher and post ShowLoading at start and NoOp at completion. They route failures
 * through catch and collect in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package com.lanlenia.android.coupons.readytouse.details

import app.action.CouponDetailLoaded
import app.action.NavigateToCouponsCode
import app.action.NoOp
import app.action.ShowError
import app.action.ShowLoading
import app.action.Warning
import app.adapter.FlowProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.base.BaseViewModel
import com.minor.pizzacompany.R
import app.extensions.whenAllNonNull6
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetCouponDetailsUseCase
import app.usecase.coupon.UseCouponUseCase

class ReadyToUseDetailsViewModel(
    private val getCouponDetailsUseCase: GetCouponDetailsUseCase,
    private val useCouponUseCase: UseCouponUseCase,
    private val dispatchersProvider: FlowProvider,
) : BaseViewModel() {
    private val mutableUiState = SingleLiveEvent<Warning>()
    val uiState: LiveData<Warning> = mutableUiState
    /**
     * Set only when a detail response carries data, so it stays null before that or after a failed
     * load.
     */
    var couponCode: String? = null
        private set

    fun getCouponDetail(couponId: Int) {
        // flowOn shifts only the use case upstream, so the state assignments below run in
        // viewModelScope's main-thread context.
        getCouponDetailsUseCase(couponId = couponId)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableUiState.value = ShowLoading() }
            .onCompletion { mutableUiState.value = NoOp }
            .catch { handleError((it as? ApiErrorException)?.response) }
            .onEach { response ->
                response?.data?.let { couponDetail ->
                    couponCode = couponDetail.couponCode
                    // A response with null data posts nothing here, which leaves NoOp from
                    // onCompletion as the last state.
                    mutableUiState.value = CouponDetailLoaded(
                        couponDetail = couponDetail
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun useCoupon(shopCartId: Int) {
        // The shopCartId argument is sent on with the navigation event as a string, next to the
        // six redeemed fields.
        useCouponUseCase(shopCartId)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableUiState.value = ShowLoading() }
            .onCompletion { mutableUiState.value = NoOp }
            .catch {
                // onCompletion sits above catch, so on failure NoOp is posted first and the error
                // state set here is the one that remains.
                val response = (it as? ApiErrorException)?.response
                // For example, a 404 or 400 shows the server message with the redeem-failed string
                // as default, while a 500 or a non-API exception (null response) goes to
                // handleError.
                when (response?.statusCode) {
                    404, 400 -> {
                        mutableUiState.value = ShowError(
                            message = response?.message.orEmpty(),
                            defaultMessage = R.string.error_redeem_failed,
                        )
                    }
                    else -> handleError(response)
                }
            }
            .onEach { response ->
                response.data?.let { useCouponModel ->
                    whenAllNonNull6(
                        useCouponModel.shopProductTitle,
                        useCouponModel.shopProductDescription,
                        useCouponModel.couponCode,
                        useCouponModel.image,
                        useCouponModel.serverTime,
                        useCouponModel.qrcodeExpiryDate
                    ) { shopProductTitle, shopProductDescription, couponCode, image, serverTime, qrcodeExpiryDate ->
                        mutableUiState.value = NavigateToCouponsCode(
                            couponTitle = shopProductTitle,
                            couponDescription = shopProductDescription,
                            couponCode = couponCode,
                            image = image,
                            serverTime = serverTime,
                            qrcodeExpiryDate = qrcodeExpiryDate,
                            shopCartId = shopCartId.toString(),
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
