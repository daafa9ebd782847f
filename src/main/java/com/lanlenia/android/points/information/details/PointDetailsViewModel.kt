/*
 * Drives a points-details screen by pushing Points states into one single-shot event holder that
 * the UI reads through state. Both loaders run a use case flow on the provider's dispatcher and
 * set ShowLoading when collection starts. They map each emitted value to display states, pass
 * failures to handleError and set NoOp when the flow ends. filterTransactions reports its result
 * at once, with no flow. All three methods write the same holder.
 */
package com.lanlenia.android.points.information.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.action.EmptyPoints
import app.action.NoOp
import app.action.Points
import app.action.ShowExpiryPoints
import app.action.ShowIncomingPoints
import app.action.ShowLoading
import app.action.ShowRemainingPoints
import app.action.ShowTransactions
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.loyalty3.LoyaltyFlowUseCase
import api.error.ApiErrorException
import com.lanlenia.android.menu.entity.getCredit
import points.GetExpiryPointUseCase
import transactionhistory.Transaction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PointDetailsViewModel(
    private val getLoyaltyUseCase: LoyaltyFlowUseCase,
    private val getExpiryPointUseCase: GetExpiryPointUseCase,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {
    private val mutableState = SingleLiveEvent<Points>()

    val state: LiveData<Points>
        get() = mutableState

    fun filterTransactions(transactions: List<Transaction?>) {
        val filtered = mutableListOf<Transaction>()
        transactions.forEach { t ->
            if (t?.creditAmount != null && !t.transactionType.isNullOrEmpty()) {
                filtered.add(t)
            }
        }

        if (filtered.isNotEmpty()) {
            mutableState.value = ShowTransactions(filtered)
        } else {
            // Empty input and input where every entry was dropped both end here.
            mutableState.value = EmptyPoints
        }
    }

    fun getExpiryPoint() {
        getExpiryPointUseCase()
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion {
                mutableState.value = NoOp
            }
            .catch {
                // Exceptions that are not ApiErrorException reach handleError as null.
                val apiException = (it as? ApiErrorException)?.response
                handleError(apiException)
            }
            .onEach {
                val credit = it.loyalty?.credits?.getCredit("POINT")
                // With no POINT credit this shows 0 points and an empty expiry string.
                val amounts = credit?.amount ?: 0
                val expiry = credit?.expiryDate.orEmpty()
                mutableState.value = ShowExpiryPoints(amounts, expiry)
            }
            .launchIn(viewModelScope)
    }

    fun getLoyaltyProfile() {
        getLoyaltyUseCase.loadLoyalty()
            .flowOn(dispatchersProvider.flow)
            .onStart {
                mutableState.value = ShowLoading()
            }
            .onCompletion {
                mutableState.value = NoOp
            }
            .catch {
                val apiException = (it as? ApiErrorException)?.response
                handleError(apiException)
            }
            .onEach {
                val points = it?.loyalty?.credits?.getCredit("POINT")?.amount ?: 0
                // A null profile, loyalty or reserve gives 0.
                val incomingPoints = it?.loyalty?.pointReserve ?: 0

                // Two states are set one after the other for each emitted profile.
                mutableState.value = ShowRemainingPoints(points)
                mutableState.value = ShowIncomingPoints(incomingPoints)
            }
            .launchIn(viewModelScope)
    }
}
