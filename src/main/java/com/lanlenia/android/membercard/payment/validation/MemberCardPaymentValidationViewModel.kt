/*
 * Loads a member card transaction through the use case and turns its outcome into one Error value
 * on result, which the screen acts on. The upstream flow runs on the provider's dispatcher and is
 * collected in viewModelScope. Every outcome is posted with postValue, so it can come from any
 * thread. A completed payment goes to handleResponse, while a failed payment or a thrown exception
 * becomes NavigateToPaymentFailedScreen.
 */
package com.lanlenia.android.membercard.payment.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.error.ApiErrorException
import app.action.EmptyError
import app.action.Error
import app.action.NavigateToPaymentFailedScreen
import app.adapter.FlowProvider
import app.base.BaseViewModel
import app.clubcard.MemberCardTransactionResponse
import app.membercard3.GetMemberCardTransactionUseCase
import app.payment.PaymentStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemberCardPaymentValidationViewModel(
    private val getMemberCardTransactionUseCase: GetMemberCardTransactionUseCase,
    private val dispatchersProvider: FlowProvider
) : BaseViewModel() {

    private val mutableResult = MutableLiveData<Error>()
    val result: LiveData<Error> = mutableResult

    /**
     * With no issued response the payment counts as a success and EmptyError is posted. Status 403
     * fails with the response message, where a null message becomes "". Any other status, such as
     * 500, fails with the default arguments.
     */
    private fun handleResponse(data: MemberCardTransactionResponse) {
        val issuedResponse = data.issuedClubcardResponse
        if (issuedResponse == null) {
            mutableResult.postValue(EmptyError)
        } else {
            if (issuedResponse.status == 403) {
                mutableResult.postValue(NavigateToPaymentFailedScreen(issuedResponse.message.orEmpty()))
            } else {
                mutableResult.postValue(NavigateToPaymentFailedScreen())
            }
        }
    }

    /**
     * Each call launches a new collection and does not cancel earlier ones, so overlapping calls
     * can each post a result.
     */
    fun getMemberCardTransaction(transactionId: String) {
        getMemberCardTransactionUseCase(transactionId)
            .flowOn(dispatchersProvider.flow)
            .catch { e ->
                // Only a 403 error response carries a message to pass on
                val messageError = (e as? ApiErrorException)?.response
                mutableResult.postValue(
                    NavigateToPaymentFailedScreen(
                        if (messageError?.statusCode == 403) messageError.message.orEmpty() else ""
                    )
                )
            }
            .onEach { transaction ->
                when(transaction.lastestPaymentStatus) {
                    // Any status other than complete or fail posts nothing, and the screen keeps
                    // waiting. If the flow emits several transactions, each one that is complete
                    // or failed posts its own result.
                    PaymentStatus.PAYMENT_COMPLETE -> handleResponse(transaction)
                    PaymentStatus.PAYMENT_FAIL -> {
                        mutableResult.postValue(NavigateToPaymentFailedScreen())
                    }
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }


}
