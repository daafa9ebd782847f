/*
 * Polls tracking info for the current order every 10 seconds on a Handler and holds the order and
 * tracking LiveData that the fragment observes. fetchTrackingInfo marks polling active and asks
 * the repository for data; each success re-arms one delayed callback while still active, so calls
 * chain into a loop. stopRefresh breaks the loop by clearing the flag and the pending callback.
 * Failures go to handleError.
 */
package com.lanlenia.android.realtimetracker

import android.content.Context
import android.location.Location
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import constants.DeliveryMethod
import repository.RealtimeTrackerRepository

class RealtimeTrackerViewModel constructor(private val repository: RealtimeTrackerRepository,
                                           private val liveChatHelper: LiveChatHelper)
    : BaseViewModel() {

    /**
     * The no-argument Handler is bound to the looper of the thread that creates it, so polls run
     * on that thread.
     */
    private val handler = Handler()
    /**
     * 1000 ms times 10 gives a 10 000 ms gap between a response and the next poll.
     */
    private val refreshInterval = 1000L * 10
    private val refreshRunnable = Runnable { fetchTrackingInfo() }
    var lastLocation: Location? = null
    /**
     * Starts true so the first tracking value, even one from arguments, fits the camera.
     */
    internal var refreshEnabled = true
    internal val trackingInfoLiveData = MutableLiveData<TrackingInfo>()
    internal var orderLiveData = MutableLiveData<Order>()
    private var refreshActive = false

    internal fun fetchTrackingInfo() {
        // With no order nothing is fetched and polling does not start.
        val order = orderLiveData.value ?: return
        refreshActive = true
        repository.getTrackingInfo(order.id, {
            // The flag is read in the callback so a response arriving after stopRefresh does not
            // restart the loop.
            if (refreshActive) postRefresh()
            // Evaluated before the new value is stored, so it is true only when nothing was held
            // before; the second result sets it false.
            refreshEnabled = (trackingInfoLiveData.value == null)
            trackingInfoLiveData.value = it
        }, ::handleError)
    }

    internal fun stopRefresh() {
        refreshActive = false
        handler.removeCallbacks(refreshRunnable)
    }

    private fun postRefresh() {
        // Removing first keeps at most one pending poll even if fetchTrackingInfo is called while
        // one is already scheduled.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, refreshInterval)
    }

    override fun onCleared() {
        // Stops the pending callback so it cannot run after the view model is cleared.
        stopRefresh()
        super.onCleared()
    }

    internal fun getDeliveryMethod(): DeliveryMethod {
        // Falls back to DELIVERY when there is no order or its delivery method is null.
        return orderLiveData.value?.deliveryMethod ?: DeliveryMethod.DELIVERY
    }

    internal fun getChatUI(context: Context) = liveChatHelper.getChatUI(context)

    internal fun wrapOrderHtml(orderDetailHtmlText: String): String {
        // Wraps the order items in a full HTML page with a bundled asset font and white text on
        // black.
        return "<html><head><style>@font-face { font-family: 'FC Iconic Bold'; " +
                "src: url('file:///android_asset/fonts/font_fc_iconic_bold.ttf');" +
                " } body{font-family: 'FC Iconic Bold'; color: white; " +
                "background-color: black;}</style></head><body>" +
                orderDetailHtmlText + "</body></html>"
    }

}
