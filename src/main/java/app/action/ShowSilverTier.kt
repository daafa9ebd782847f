package app.action

import com.lanlenia.android.menu.entity.Loyalty

/**
 * The member is in the silver tier.
 */
data class ShowSilverTier(
    val loyalty: Loyalty
) : ScreenEvent
