/*
 * Passes a promotion and its physicalPosition, unchanged, to the fragment's openPromotionSet,
 * where physicalPosition becomes the position argument.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.Promotion

internal class PromotionDetailAdapter(
    private val fragment: MenuFragment,
) : (Promotion, Int) -> Unit {

    override fun invoke(
        promotion: Promotion,
        physicalPosition: Int,
    ) {
        fragment.openPromotionSet(
            promotion = promotion,
            position = physicalPosition,
        )
    }
}
