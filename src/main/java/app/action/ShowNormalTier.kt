package app.action

import com.lanlenia.android.menu.entity.Loyalty

/**
 * The member is in the normal, green tier.
 */
data class ShowNormalTier(
    val loyalty: Loyalty
) : ScreenEvent

typealias ShowGreenTier = ShowNormalTier
