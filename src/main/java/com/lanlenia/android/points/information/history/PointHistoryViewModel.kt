/*
 * Filters a list of transactions down to credit usages and publishes the result once through a
 * single-event state: Success carrying the matches, or EmptySignal when none match.
 */
package com.lanlenia.android.points.information.history

import androidx.lifecycle.LiveData
import app.action.EmptySignal
import app.action.Signal
import app.action.Success
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import transactionhistory.Transaction

class PointHistoryViewModel : BaseViewModel() {
    private val mutableState = SingleLiveEvent<Signal>()
    val state: LiveData<Signal> = mutableState

    fun filterCreditUsageTransactions(transactions: List<Transaction?>) {
        val filteredTransactions = transactions.filter {
            // Null entries and entries without a credit amount are dropped even when their type is
            // CreditUsage.
            it?.creditAmount != null && !it.transactionType.isNullOrEmpty() && it.transactionType == "CreditUsage"
        }
        mutableState.value = when {
            filteredTransactions.isNotEmpty() -> Success(filteredTransactions)
            else -> EmptySignal
        }
    }
}
