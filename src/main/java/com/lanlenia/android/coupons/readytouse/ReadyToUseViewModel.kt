/*
 * Loads active coupons through a use case and publishes loading, list, empty and finished states
 * as events. It keeps the last loaded list so the analytics calls can report which coupon was
 * tapped.
 */
package com.lanlenia.android.coupons.readytouse

import app.action.EmptySheet
import app.action.NoOp
import app.action.Sheet
import action.ShowCoupons
import app.action.ShowLoading
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import app.coupon3.Coupon
import app.adapter.FlowProvider
import api.error.ApiErrorException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetCouponListUseCase

class ReadyToUseViewModel(
  private val getCouponListUseCase: GetCouponListUseCase,
  private val firebaseEventTracker: EcommerceAnalytics,
  private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

  private val mutableState = SingleLiveEvent<Sheet>()
  val state: LiveData<Sheet> = mutableState

  private var coupons = emptyList<Coupon>()

  fun getCoupons(couponCode: String? = null) {
    // Fetches up to 99 active coupons from page one, sorted by purchase. Each call launches a new
    // collection in viewModelScope. onCompletion posts NoOp after the data or an error. An error
    // passes its API response to handleError, or null if it is not an ApiErrorException.
    getCouponListUseCase(
      couponType = "Active",
      pageNo = 1,
      pageSize = 99,
      sortBy = "purchase",
      couponCode
    )
      .flowOn(dispatchersProvider.flow)
      .onStart { mutableState.value = ShowLoading() }
      .onCompletion { mutableState.value = NoOp }
      .catch { err -> handleError(((err as? ApiErrorException)?.response)) }
      .onEach { data ->
        coupons = data?.coupons.orEmpty()
        // A null response and an empty list both become EmptySheet, as in the example null →
        // EmptySheet and [] → EmptySheet; a non-empty list is wrapped in ShowCoupons.
        mutableState.value =
          data?.coupons?.takeIf { it.isNotEmpty() }?.let(::ShowCoupons) ?: EmptySheet
      }
      .launchIn(viewModelScope)
  }

  fun trackCouponSelected(position: Int) {
    // The position must index the last loaded list; with an empty or not yet loaded list this
    // throws.
    coupons[position]?.let {
      firebaseEventTracker.trackViewCoupon(
        coupon = it,
        couponListId = 3,
        couponListName = "Ready To Use",
        index = position
      )
    }
  }

  fun trackScreenView(screenClass: String) {
    firebaseEventTracker.trackScreenView("Ready To Use", screenClass)
  }

}
