/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it.
 */
package com.lanlenia.android.menu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper(private val function: Function1<in Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Equality and hash come from the wrapped function, so two wrappers of one function count
        // as the same observer.
        return (other is Observer<*>) && (other is FunctionAdapter) && (getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
