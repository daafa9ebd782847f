/*
 * Bound two-argument function reference whose invoke passes the view and id to
 * MenuFragment.openCategory, while reporting the name and signature strings given to
 * FunctionReference.
 */
package com.lanlenia.android.menu

import android.view.View
import kotlin.jvm.internal.FunctionReference

class CategoryClickFunctionRef(private val fragment: MenuFragment) : FunctionReference(2, fragment, MenuFragment::class.java, "navigateToCategory", "navigateToCategory(Landroid/view/View;I)V", 0), Function2<View?, Int, Any?> {
    override operator fun invoke(view: View?, id: Int) {
        fragment.openCategory(view, id)
    }
}
