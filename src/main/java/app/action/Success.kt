package app.action

import transactionhistory.Transaction

/**
 * The credit-usage transactions of the point history.
 */
data class Success(
    val data: List<Transaction?>
) : Signal
