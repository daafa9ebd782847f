/*
 * Passes each promotion it receives to the fragment's view model, which removes it through
 * removePromotion.
 */
package com.lanlenia.android.menu

import com.lanlenia.android.common.entity.Promotion

internal class FlashDealEndedAdapter(
    private val fragment: MenuFragment,
) : (Promotion) -> Unit {

    override fun invoke(promotion: Promotion) {
        fragment.viewModel.removePromotion(promotion = promotion)
    }
}
