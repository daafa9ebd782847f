/*
 * Loads coupon lists and single coupon details and publishes every outcome as an Intent on one
 * observable stream. Both loading methods run a use-case flow on the provider's dispatcher and
 * post ShowLoading before collection and NoOp when the flow ends. They pass API error responses to
 * handleError and are collected in viewModelScope, so the work stops when the ViewModel is
 * cleared.
 */
package com.lanlenia.android.coupons.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.CouponListLoaded
import app.action.Intent2 as Intent
import app.action.NavigateToCouponsCode
import app.action.NoOp
import app.action.ShowLoading
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.coupon3.toExpiredCoupons
import app.coupon3.toUsedCoupons
import app.extensions.whenAllNonNull6
import app.livedata.SingleLiveEvent
import app.usecase.coupon.GetCouponDetailsUseCase
import app.usecase.coupon.GetCouponListUseCase
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Handles coupons history screen operations
 *
 */
class CouponsHistoryViewModel(
  private val getCouponListUseCase: GetCouponListUseCase,
  private val getCouponDetailsUseCase: GetCouponDetailsUseCase,
  private val firebaseEventTracker: EcommerceAnalytics,
  private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

  /**
   * One backing stream carries the loading, result, navigation and closing NoOp intents, so a
   * later value follows an earlier one.
   */
  private val mutableCoupons = SingleLiveEvent<Intent>()
  val coupons: LiveData<Intent> = mutableCoupons

  /**
   * Get coupon details by id
   *
   * @param couponId id of coupon item
   */
  fun loadCouponDetails(couponId: Int) {
    // flowOn moves only the use case's upstream work, so onStart, onCompletion and onEach run on
    // viewModelScope's main dispatcher, where setting value is allowed. Because onCompletion sits
    // before catch, NoOp is also posted after a failure, and then handleError gets the
    // ApiErrorException response, or null for any other error. couponId becomes the shop cart id,
    // so 42 becomes "42".
    getCouponDetailsUseCase(couponId)
      .flowOn(dispatchersProvider.flow)
      .onStart { mutableCoupons.value = ShowLoading() }
      .onCompletion { mutableCoupons.value = NoOp }
      .catch { throwable -> handleError((throwable as? ApiErrorException)?.response) }
      .onEach { details ->
        details?.data?.let { data ->
          whenAllNonNull6(
            data.shopProductTitle,
            data.shopProductDescription,
            data.couponCode,
            data.image,
            data.serverTime,
            data.qrcodeExpiryDate
          ) { shopProductTitle, shopProductDescription, couponCode, image, serverTime, qrcodeExpiryDate ->
            mutableCoupons.value = NavigateToCouponsCode(
              couponTitle = shopProductTitle,
              couponDescription = shopProductDescription,
              couponCode = couponCode,
              image = image,
              serverTime = serverTime,
              qrcodeExpiryDate = qrcodeExpiryDate,
              shopCartId = couponId.toString()
            )
          }
        }
      }
      .launchIn(viewModelScope)
  }

  /**
   * Load coupon items by page number
   *
   * @param pageNo page number to be loaded
   */
  fun loadCoupons(pageNo: Int) {
    // pageNo is passed as the status argument, and the other arguments are fixed. A pageNo of 1
    // maps the result to used coupons, and any other value, such as 2 or 0, maps it to expired
    // coupons.
    getCouponListUseCase("Inactive", 1, 99, status = pageNo)
        .flowOn(dispatchersProvider.flow)
        .onStart { mutableCoupons.value = ShowLoading() }
        .onCompletion { mutableCoupons.value = NoOp }
        .catch { throwable ->
          handleError((throwable as? ApiErrorException)?.response)
        }
        .onEach { coupon ->
          coupon?.let { couponList ->
            if (pageNo == 1) {
              // If the mapping returns null, no list is posted and only the closing NoOp follows.
              couponList.toUsedCoupons()?.let { usedCouponsList ->
                mutableCoupons.value = CouponListLoaded(usedCouponsList)
              }
            } else {
              couponList.toExpiredCoupons()?.let {expiredCouponsList ->
                mutableCoupons.value = (CouponListLoaded(expiredCouponsList))
              }

            }
          }
        }
        .launchIn(viewModelScope)
  }

  /**
   * Track screen view for analytics reports
   *
   * @param screenClass name of the screen
   */
  fun trackScreen(screenClass: String) = firebaseEventTracker.trackScreenView("Coupon History", screenClass)
}
