/*
 * Bound two-argument reference to MenuFragment.onBannerClick; invoke forwards the clicked view and
 * position unchanged and returns Unit.
 */
package com.lanlenia.android.menu

import android.view.View
import kotlin.jvm.internal.FunctionReference

class BannerClickFunctionRef(private val fragment: MenuFragment) : FunctionReference(2, fragment, MenuFragment::class.java, "onBannerClick", "onBannerClick(Landroid/view/View;I)V", 0), Function2<View?, Int, Any?> {
    override operator fun invoke(view: View?, position: Int) {
        fragment.onBannerClick(view, position)
    }
}
