package app.action

import com.lanlenia.android.menu.entity.Loyalty

/**
 * The member is in the gold tier.
 */
data class ShowGoldTier(
    val loyalty: Loyalty
) : ScreenEvent
