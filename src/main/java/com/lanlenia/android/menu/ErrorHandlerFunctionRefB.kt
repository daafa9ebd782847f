/*
 * Same target, arity and signature as ErrorHandlerFunctionRef; invoke hands the possibly null
 * ErrorResponse to the MenuViewModel this instance was built with.
 */
package com.lanlenia.android.menu

import com.lanlenia.models.ErrorResponse
import kotlin.jvm.internal.FunctionReference

class ErrorHandlerFunctionRefB(private val model: MenuViewModel) : FunctionReference(1, model, MenuViewModel::class.java, "handleError", "handleError(Lcom/lanlenia/models/ErrorResponse;)V", 0), Function1<ErrorResponse?, Any?> {
    override operator fun invoke(response: ErrorResponse?) {
        model.handleError(response)
    }
}
