/*
 * Observer of the promotion list: a non-empty list makes the fragment refresh its promotion set,
 * while null or empty calls setVisible on the combo layout and combo frame.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.Promotion
import app.ui.ext.setVisible

class PromotionsObserver(
    private val model: MenuViewModel,
    private val fragment: MenuFragment
) : Function1<List<@kotlin.jvm.JvmSuppressWildcards Promotion>?, Unit> {
    override operator fun invoke(promotions: List<@JvmSuppressWildcards Promotion>?) {
        if (!promotions.isNullOrEmpty()) {
            fragment.refreshPromotionSet()
        } else {
            fragment.binding.comboLayout.setVisible()
            fragment.binding.comboFrame.setVisible()
        }
    }
}
