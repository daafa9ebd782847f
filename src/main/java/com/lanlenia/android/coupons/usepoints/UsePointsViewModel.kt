/*
 * Loads the products that can be redeemed with points and reports each stage of that load to the
 * UI as a one-off prompt. It keeps the last loaded product list so that taps and screen views can
 * be sent to analytics. getUsePointCoupons must run before onCouponClick, because clicks index
 * into the list it stores, and that list stays empty until the first result arrives.
 */
package com.lanlenia.android.coupons.usepoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.NoOp
import app.action.Prompt
import app.action.ShowCoupons
import app.action.ShowLoading
import app.action.ShowNoCoupons
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.coupon3.ShopProduct
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetPrivilegeListUseCase
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UsePointsViewModel(
    private val getPrivilegeListUseCase: GetPrivilegeListUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider

) : BaseViewModel() {
    private val mutableUiState = SingleLiveEvent<Prompt>()
    val uiState: LiveData<Prompt> = mutableUiState
    private var coupons = emptyList<ShopProduct>()
    /**
     * Fetches page 1 with up to 99 items, and keyword is passed as orderBy. The flow runs on the
     * provider's dispatcher. catch only sees errors from upstream, and it passes the API error
     * response, if there is one, to handleError. Completion then sets NoOp.
     */
    fun getUsePointCoupons(keyword: String? = null) {
        getPrivilegeListUseCase(
            type = "product",
            category = "ALL",
            pageNo = 1,
            pageSize = 99,
            orderBy = keyword
        ).flowOn(dispatchersProvider.flow)
            .onStart { mutableUiState.value = ShowLoading() }
            .catch { cause ->
                handleError((cause as? ApiErrorException)?.response)
            }
            .onCompletion { mutableUiState.value = NoOp }
            .onEach {
                coupons = it?.shopProducts.orEmpty()
                // A non-empty list, such as three products, gives ShowCoupons with those three. A
                // null result or an empty list gives ShowNoCoupons.
                mutableUiState.value = it?.shopProducts?.takeIf { it.isNotEmpty() }?.let {
                    ShowCoupons(it)
                } ?: ShowNoCoupons
            }
            .launchIn(viewModelScope)

    }

    fun onCouponClick(position: Int) {
        coupons[position]?.run {
            firebaseEventTracker.trackViewCoupon(
                this,
                4,
                "Use Points",
                position
            )
        }
    }

    fun trackScreen(screenClass: String) {
        firebaseEventTracker.trackScreenView(
            "Use Points",
            screenClass
        )
    }

}
