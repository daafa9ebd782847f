/*
 * Loads flash-deal coupons through the privilege list use case and publishes screen state as
 * one-shot events on state. A load sets loading first, then either the coupon list or an empty
 * banner, routes failures to handleError, and finishes with NoOp. The last list received is kept
 * in coupons so trackCouponClick can find the tapped item by its position.
 */
package com.lanlenia.android.coupons.flashdeal

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.Banner2 as Banner
import app.action.EmptyBanner
import app.action.NoOp
import app.action.ShowLoading
import app.action.Status
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.coupon3.NewsHeader
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetPrivilegeListUseCase
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FlashDealsViewModel(
    private val getPrivilegeListUseCase: GetPrivilegeListUseCase,
    private val firebaseEventTracker: EcommerceAnalytics,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    private var coupons = listOf<NewsHeader>()

    private val mutableState = SingleLiveEvent<Banner>()
    val state: LiveData<Banner> = mutableState

    fun loadCoupons(filter: String? = null) {
        // Always requests page 1 with up to 99 items of type news and status flashdeal, and filter
        // only changes orderBy. Each call starts a new collection in viewModelScope and does not
        // cancel an earlier one.
        getPrivilegeListUseCase(
            type = "news",
            status = "flashdeal",
            pageNo = 1,
            pageSize = 99,
            orderBy = filter
        )
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion {
                // This sits upstream of catch and onEach, so it runs after onEach has set the
                // result state. On failure it runs before handleError is called.
                mutableState.value = NoOp
            }
            .catch { cause ->
                handleError((cause as? ApiErrorException)?.response)
            }
            .onEach { value ->
                coupons = value?.newsHeaders ?: listOf()
                // A missing or empty list shows the empty state
                mutableState.value = value?.newsHeaders
                    ?.takeIf {
                        it.isNotEmpty()
                    }
                    ?.let { Status(it) }
                    ?: EmptyBanner

            }.launchIn(viewModelScope)
    }

    fun trackCouponClick(position: Int) {
        // position must lie inside the list from the last load. coupons starts empty, and a
        // missing or empty result leaves it empty.
        coupons[position]?.also { item ->
            firebaseEventTracker.trackViewCoupon(
                item,
                1,
                couponListName = "Flash Deal Coupons",
                index = position
            )
        }
    }

    fun trackScreenView(screenClass: String) {
        firebaseEventTracker.trackScreenView("Flash Deal Coupons", screenClass)
    }
}
