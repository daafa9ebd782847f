/*
 * Loads the special-for-you coupons through the use case and publishes each step of the load as a
 * Request for the fragment. A single load emits ShowLoading at start, then Success or OpenHelp for
 * the data, and NoOp when the flow ends, including after an error. The last loaded list is kept so
 * click tracking can find a coupon by its position.
 */
package com.lanlenia.android.coupons.specialforyou

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.lanlenia.android.common.thirdparty.EcommerceAnalytics
import app.adapter.FlowProvider
import api.error.ApiErrorException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.livedata.SingleLiveEvent
import app.coupon3.NewsHeader
import app.action.NoOp
import app.action.OpenHelp
import app.action.Request
import app.action.ShowLoading
import states.Success
import app.usecase.coupon.GetPrivilegeListUseCase

class SpecialForYouViewModel(private val getPrivilegeListUseCase: GetPrivilegeListUseCase,
                             private val firebaseEventTracker: EcommerceAnalytics,
                             private val dispatchersProvider: FlowProvider
) : BaseViewModel() {
    private val mutableState = SingleLiveEvent<Request>()
    val state: LiveData<Request> = mutableState
    /**
     * This list is replaced on each data emission and emptied when the response has no headers. An
     * error leaves the previous list in place.
     */
    private var coupons: List<NewsHeader> = emptyList()

    /**
     * The request is always for page 1 with a page size of 99; a null orderType is passed on as
     * orderBy.
     */
    fun loadCoupons(orderType: String? = null) {
        getPrivilegeListUseCase("news", "specialforyou", pageNo = 1, pageSize = 99, orderBy = orderType)
            .flowOn(dispatchersProvider.flow)
            .onStart { mutableState.value = ShowLoading() }
            .catch { handleError((it as? ApiErrorException)?.response) }
            .onCompletion { mutableState.value = NoOp }
            .onEach { data ->
                coupons = data?.newsHeaders ?: emptyList()
                // A missing or empty list shows the empty state
                mutableState.value = data?.newsHeaders?.let {
                    // For example, an empty list gives null and falls through to OpenHelp, while
                    // two headers give Success with those two.
                    if (it.isNotEmpty()) Success(it) else null
                } ?: OpenHelp
            }
            .launchIn(viewModelScope)
    }

    /**
     * The index is the tapped position from the fragment; it is looked up in the list from the
     * last load.
     */
    fun trackItemClick(index: Int) {
        coupons[index]?.let {
            firebaseEventTracker.trackViewCoupon(it, 2, "Special For You", index)
        }
    }

    fun trackScreen(screenClass: String) {
       firebaseEventTracker.trackScreenView("Special For You", screenClass)
    }
}
