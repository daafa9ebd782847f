/*
 * Turns a banner click, made of the clicked view and its position index, into a call to the
 * fragment's onBannerClick.
 */
package com.lanlenia.android.menu

import android.view.View

internal class PromotionBannerClickAdapter(
    private val fragment: MenuFragment,
) : (View, Int) -> Unit {

    override fun invoke(
        banner: View,
        positionIndex: Int,
    ) {
        fragment.onBannerClick(
            view = banner,
            position = positionIndex,
        )
    }
}
