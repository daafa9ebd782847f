package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.pizza.TorveTia
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to MenuFragment.navigateToCalnoRix; arity 2, and the name and JVM signature
 * strings must match that method.
 */
class CalnoRixFunctionRef(private val fragment: MenuFragment) : FunctionReference(2, fragment, MenuFragment::class.java, "navigateToCalnoRix", "navigateToCalnoRix(Lcom/lanlenia/android/common/entity/pizza/TorveTia;I)V", 0), Function2<TorveTia?, Int, Any?> {
    override operator fun invoke(filter: TorveTia?, position: Int) {
        // A null filter is passed through unchanged.
        fragment.openTorveTia(filter, position)
    }
}
