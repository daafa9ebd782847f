/*
 * Polls the repository for an order's pending payment status. Each checkStatus call fetches once
 * and records the first non-null status as process. It then emits successEvent if
 * validationRemarks is "0". For any status other than 96, it clears the cart and store selection
 * and emits checkoutEvent. For 96 while still polling, it schedules another fetch 5000 ms later on
 * the main looper. The polling flag and the queued runnable are shared between checkStatus,
 * stopPolling and pollOnce.
 */
package com.lanlenia.android.checkout.pending

import android.content.Context
import android.os.Handler
import android.os.Looper
import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.common.entity.CheckoutPendingProcess
import com.lanlenia.android.common.entity.CheckoutPendingStatus
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.common.entity.Order
import java.util.Date
import app.livedata.SingleLiveEvent
import app.livedata.emit
import app.base.BaseViewModel

class CheckoutPendingViewModel @ViewModelInject constructor(
    private val repository: CheckoutRepository,
    private val liveChatHelper: LiveChatHelper
) : BaseViewModel() {
    val orderLiveData = MutableLiveData<Order>()
    val successEvent = SingleLiveEvent<Unit>()
    val checkoutEvent = SingleLiveEvent<Order>()

    /**
     * This is set only once, from the first non-null status, and later fetches never overwrite it.
     * cancelProcess reads it.
     */
    var process: CheckoutPendingProcess? = null
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val pollDelayMillis = 5000L
    /**
     * Every checkStatus sets this to true, and stopPolling clears it. A late response with status
     * 96 therefore reschedules only while it is still true.
     */
    private var polling = false

    private val pollRunnable = Runnable {
        this.pollOnce()
    }

    override fun onCleared() {
        super.onCleared()
        this.stopPolling()
    }

    fun getChatUi(context: Context) = this.liveChatHelper.getChatUI(context)

    fun checkStatus(order: Order) {
        this.polling = true
        this.repository.fetchPendingStatus(order.id, {
            // A null status does nothing and schedules no further fetch, so the loop ends until
            // checkStatus is called again.
            if (it != null) {
                if (this.process == null) {
                    this.saveProcess(order, it)
                }

                // Remarks are checked first, so "0" takes precedence even when the status is 96.
                if (it.validationRemarks == "0") {
                    this.stopPolling()

                    this.successEvent.emit()
                } else if (it.status != 96) {
                    this.stopPolling()

                    // The cart and store selection are cleared before checkoutEvent is emitted.
                    this.closeRepository()

                    checkoutEvent.value = order
                } else if (this.polling) {
                    // Status 96: check again after a delay
                    this.handler.removeCallbacks(this.pollRunnable)

                    // The earlier removeCallbacks keeps at most one delayed poll queued.
                    this.schedulePoll()
                }
            }
        }, this::handleError)
    }

    fun stopPolling() {
        this.polling = false
        // Success and non-96 outcomes of a fetch in flight are still emitted, because those
        // branches do not check the polling flag.
        this.handler.removeCallbacks(this.pollRunnable)
    }

    fun cancelProcess() {
        this.process?.let { this.repository.savePendingProcess(it) }
    }

    private fun closeRepository() {
        this.repository.clearCart()
        this.repository.resetStoreSelection()
    }

    private fun saveProcess(order: Order, status: CheckoutPendingStatus) {
        // The Date records when the first status was received.
        this.process = CheckoutPendingProcess(order, status, Date())
    }

    private fun schedulePoll() {
        this.handler.postDelayed(this.pollRunnable, this.pollDelayMillis)
    }

    private fun pollOnce() {
        // This reads the current LiveData value, so the poll uses whichever order it holds. If the
        // LiveData is empty, the loop ends.
        this.orderLiveData.value?.let { this.checkStatus(it) }
    }
}
