/*
 * Zero-argument function reference whose invoke calls MenuFragment.openPizzaCategory on the bound
 * fragment and returns Unit.
 */
package com.lanlenia.android.menu

import kotlin.jvm.internal.FunctionReference

class CategoryFunctionRef(private val fragment: MenuFragment) : FunctionReference(0, fragment, MenuFragment::class.java, "navigateToCategory", "navigateToCategory()V", 0), Function0<Any?> {
    override operator fun invoke() {
        fragment.openPizzaCategory()
    }
}
