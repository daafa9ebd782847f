/*
 * Lets CartViewModel.handleError be passed wherever an (ErrorResponse) -> Unit function is
 * expected.
 */
package com.lanlenia.android.cart

import com.lanlenia.models.ErrorResponse

internal class HandleErrorRefB(
    private val receiver: CartViewModel
) : (ErrorResponse) -> Unit {
    override fun invoke(p1: ErrorResponse): Unit = handleError(p1)
    fun handleError(response: ErrorResponse) {
        receiver.handleError(response)
    }
}
