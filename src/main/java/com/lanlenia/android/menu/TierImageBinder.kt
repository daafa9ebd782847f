/*
 * Sets the loyalty tier icon from the given URL on every call, and passes visibility as true only
 * when loggedInWithLoyalty holds true. A null value counts as false.
 */
package com.lanlenia.android.menu

import view.ext.setLoyaltyTierIcon

internal class TierImageBinder(
    private val model: MenuViewModel,
    private val fragment: MenuFragment,
) : (String?) -> Unit {

    override fun invoke(
        imageUrl: String?,
    ) {
        val pointsVisible = model.loggedInWithLoyalty.value ?: false

        fragment.binding.tabsBlock.ivMainMenuPrivilegeTier.setLoyaltyTierIcon(
            icon = imageUrl,
            visible = pointsVisible,
        )
    }
}
