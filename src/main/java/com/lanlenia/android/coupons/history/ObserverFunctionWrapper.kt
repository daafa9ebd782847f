package com.lanlenia.android.coupons.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards changes to a function and is compared by that function
 *
 */
internal class ObserverFunctionWrapper(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(any: Any?) {
    function.invoke(any)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality goes by the wrapped function, so a second wrapper around the same function counts as
   * the same observer.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  /**
   * Hashes the same function that equals compares.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
