/*
 * Adapts a plain Kotlin function into a LiveData Observer and forwards each change to it.
 */
package com.lanlenia.android.coupons

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash go through the wrapped function, so two wrappers around one function
     * match.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
