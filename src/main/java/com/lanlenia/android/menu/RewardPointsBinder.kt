/*
 * Writes reward points into the privilege card text only while loggedInWithLoyalty holds true.
 * Otherwise the text is left as it was, and null points are passed through to setPointsText.
 */
package com.lanlenia.android.menu

import view.ext.setPointsText

internal class RewardPointsBinder(
    private val model: MenuViewModel,
    private val fragment: MenuFragment,
) : (Int?) -> Unit {

    override fun invoke(
        points: Int?,
    ) {
        // Comparing with == true treats a null value the same as false.
        val pointsVisible = model.loggedInWithLoyalty.value == true

        if (pointsVisible) {
            fragment.binding.tabsBlock.tvMainMenuPrivilegeCardRewardPoint.setPointsText(
                points = points,
            )
        }
    }
}
