/*
 * Contract for sending card details and reporting the outcome through one of two callbacks.
 */
package com.lanlenia.android.common.thirdparty

interface ApiRequester {
    fun sendRequest(
        cardNumber: String,
        holderName: String,
        month: Int,
        year: Int,
        cvv: String,
        success: (Any) -> Unit,
        failure: (Throwable) -> Unit
    )
}
