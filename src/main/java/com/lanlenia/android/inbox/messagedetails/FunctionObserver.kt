package com.lanlenia.android.inbox.messagedetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A LiveData observer that forwards every value to a Kotlin function.
 */
internal class FunctionObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equality follows the wrapped function, so a new wrapper around the same callback matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
