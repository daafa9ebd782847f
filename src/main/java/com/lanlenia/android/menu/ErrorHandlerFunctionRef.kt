/*
 * Bound one-argument reference to MenuViewModel.handleError; invoke passes the possibly null
 * ErrorResponse straight through and returns Unit.
 */
package com.lanlenia.android.menu

import com.lanlenia.models.ErrorResponse
import kotlin.jvm.internal.FunctionReference

class ErrorHandlerFunctionRef(private val model: MenuViewModel) : FunctionReference(1, model, MenuViewModel::class.java, "handleError", "handleError(Lcom/lanlenia/models/ErrorResponse;)V", 0), Function1<ErrorResponse?, Any?> {
    override operator fun invoke(response: ErrorResponse?) {
        model.handleError(response)
    }
}
