/*
 * Polls the repository for a member-card payment transaction until it reaches a final status. Each
 * poll requests a new flow and reads its first value. The loop ends only on PAYMENT_COMPLETE or
 * PAYMENT_FAIL. Any failure in the flow, including an ApiErrorException, is rethrown as a new
 * ApiErrorException that keeps the original as its cause.
 */
package app.membercard3

import api.error.ApiErrorException
import app.clubcard.MemberCardTransactionResponse
import app.membercard2.MemberCardRepository
import app.payment.PaymentStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetMemberCardTransactionUseCase(
    private val memberCardRepository: MemberCardRepository,
) {
    // Polls every 3 seconds until the payment is complete or has failed
    operator fun invoke(transactionId: String): Flow<MemberCardTransactionResponse> = flow {
        var transactionFlow = memberCardRepository.getMemberCardTransaction(transactionId)
        (transactionFlow.first() as? Throwable)?.let { if (it is ApiErrorException) throw it }

        var transaction = transactionFlow.first()

        // Any other status keeps the loop polling with no limit. Example: pending, pending, then
        // complete means two 3-second waits before the emit.
        while (transaction.lastestPaymentStatus !=  PaymentStatus.PAYMENT_COMPLETE &&
            transaction.lastestPaymentStatus !=  PaymentStatus.PAYMENT_FAIL) {
            delay(3000)

            transactionFlow = memberCardRepository.getMemberCardTransaction(transactionId)
            (transactionFlow.first() as? Throwable)?.let { if (it is ApiErrorException) throw it }

            transaction = transactionFlow.first()
        }

        transaction = transactionFlow.first()

        // Emits exactly once, after a final status has been seen.
        emit(transaction)
    }.catch { throw ApiErrorException(originalCause = it) }
}
