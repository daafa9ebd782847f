package com.lanlenia.android.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The texts of a common pop-up: a title, a message and up to two buttons, with an optional icon.
 * description and the button texts are the names that the pop-up's layout reads them by.
 */
@Parcelize
data class CommonPopup(
    val title: String?,
    val message: String?,
    val positiveAction: String?,
    val negativeAction: String? = null,
    val iconResource: Int? = null,
) : Parcelable {
    val description: String?
        get() = message

    val positiveButtonText: String?
        get() = positiveAction

    val negativeButtonText: String?
        get() = negativeAction
}
