package app.action

import com.lanlenia.android.common.entity.Popup

/**
 * The home pop-up to show.
 */
data class ShowPopup(
    val popup: Popup
) : Action, ViewState
