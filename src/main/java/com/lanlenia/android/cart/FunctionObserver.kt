/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * wrappers of one lambda match.
 */
package com.lanlenia.android.cart

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = (other is Observer<*>) && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T) { function.invoke(t) }
}
