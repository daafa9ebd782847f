/*
 * A function value taking an ErrorResponse that forwards every call to its receiver's handleError.
 */
package com.lanlenia.android.cart

import com.lanlenia.models.ErrorResponse

internal class HandleErrorRefA(
    private val receiver: CartViewModel
) : (ErrorResponse) -> Unit {
    override fun invoke(p1: ErrorResponse): Unit = handleError(p1)
    fun handleError(response: ErrorResponse) {
        receiver.handleError(response)
    }
}
