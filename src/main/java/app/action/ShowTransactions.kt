package app.action

import transactionhistory.Transaction

/**
 * The point transactions that carry a credit amount.
 */
data class ShowTransactions(
    val points: List<Transaction>
) : Points

typealias ShowPointHistory = ShowTransactions
