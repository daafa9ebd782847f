package com.lanlenia.android.inbox.messagedetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An inbox message as the message details screen shows it. deliverId and destinationUrl are the
 * message's id and link under the names that analytics reports them by.
 */
@Parcelize
data class MessageDetailsParcel(
    val id: String,
    val title: String,
    val date: String,
    val message: String?,
    val imageUrl: String,
    val isHaveTnC: Boolean,
    val tnC: String?,
    val isHaveCode: Boolean,
    val code: String?,
    val isHaveCallToAction: Boolean,
    val callToActionText: String?,
    val callToActionUrl: String?,
    val url: String,
) : Parcelable {
    val deliverId: String
        get() = id

    val destinationUrl: String
        get() = url
}
