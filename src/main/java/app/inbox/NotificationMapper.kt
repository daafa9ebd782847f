/*
 * Converts notification items into inbox UI types: a detail parcel for one message, list rows, and
 * an OptInState built from those rows. Most fields are read from the item's payload map by private
 * accessors that cast with as? String, so a missing key or a non-string value comes back as null.
 */
package app.inbox

import ai.pams.android.kotlin.models.notification.NotificationItem
import app.notification2.NotificationItemData
import app.notification2.OptInState
import app.textutil.formatLocalDate
import app.textutil.isBeforeNow
import app.textutil.toDateTimeOrNull
import app.textutil.toLocalDate2
import com.lanlenia.android.inbox.messagedetails.MessageDetailsParcel

/**
 * NotificationItem to MessageDetailsParcel
 */
internal fun NotificationItem.toMessageDetailsParcel(language: String): MessageDetailsParcel {

    // Missing text becomes an empty string for id, title, date, image and url, while tnC, code and
    // the call-to-action values stay nullable; the call-to-action flag is true only when the
    // button text is present and not blank.
    return MessageDetailsParcel(
        id = this.deliverId.orEmpty(),
        title = this.title.orEmpty(),
        date = this.formatDate(language).orEmpty(),
        message = this.getMessage(),
        imageUrl = this.getImageSrc().orEmpty(),
        isHaveTnC = this.isHaveTnC(),
        tnC = this.getTnC(),
        isHaveCode = this.isHaveCode(),
        code = this.getCode(),
        isHaveCallToAction = !this.getButtonText().isNullOrBlank(),
        callToActionText = this.getButtonText(),
        callToActionUrl = this.getCallToActionUrl(),
        url = this.getUrl().orEmpty(),
    )
}

/**
 * List of NotificationItem -> List of NotificationItemData
 */
internal fun List<NotificationItem>.toItems(
    language: String,
): List<NotificationItemData> =
    this.map { data: NotificationItem ->
        NotificationItemData(
            title = data.title.orEmpty(),
            description = data.description.orEmpty(),
            isOpen = data.isOpen ?: false,
            date = data.formatDate(language).orEmpty(),
            thumbnailUrl = data.thumbnailUrl.orEmpty(),
            deliverId = data.deliverId.orEmpty(),
        )
    }

/**
 * List of NotificationItem to OptInState
 */
internal fun List<NotificationItem>.toInbox(
    language: String,
): OptInState {
    // Builds the rows with toItems first, so each row gets the same date formatting as the detail
    // parcel.
    return OptInState.Factory.create(
        notificationItemData = this.toItems(language),
    )
}

/**
 * Is Visible the inbox
 */
internal fun NotificationItem.isVisibleInbox(): Boolean {
    // Both the payload flag and isBeforeNow on the display period text must pass.
    return this@isVisibleInbox.isShowInbox()
        && this@isVisibleInbox.getDisplayPeriod().isBeforeNow()
}

/**
 * Whether the payload flags the message to be shown in the inbox
 */
private fun NotificationItem.isShowInbox(): Boolean = (this.payload?.get("isShowInbox") as? String) == "true"

/**
 * A missing payload or key gives the text "null", because toString is called on the nullable
 * value.
 */
private fun NotificationItem.getDisplayPeriod(): String = this.payload?.get("displayPeriod").toString()

// Uses the item's date, falling back to the day part of the payload's created date
private fun NotificationItem.formatDate(language: String): String? {
    // The item's own date wins; otherwise the payload's created_date, cut to its text before the
    // first space, is parsed and converted.
    val date = this.date?.toLocalDate2() ?: this.getCreatedDate()?.toDateTimeOrNull()?.toDate()?.toLocalDate2()
    return date?.formatLocalDate("dd MMM yyyy", language)
}

private fun NotificationItem.getCreatedDate(): String? = (this.payload?.get("created_date") as? String)?.split(" ")?.firstOrNull()

private fun NotificationItem.getMessage(): String = (this.payload?.get("message") as? String).orEmpty()

/**
 * A flag counts as set only for the exact string "true"; a Boolean value in the payload fails the
 * cast and reads as false.
 */
private fun NotificationItem.isHaveTnC(): Boolean = (this.payload?.get("isHaveTnC") as? String) == "true"

private fun NotificationItem.getUrl(): String? = this.payload?.get("url") as? String

private fun NotificationItem.getTnC(): String? = (this.payload?.get("TnC") as? String)

private fun NotificationItem.isHaveCode(): Boolean = (this.payload?.get("isHaveCode") as? String) == "true"

private fun NotificationItem.getCode(): String? = (this.payload?.get("code") as? String)

private fun NotificationItem.getButtonText(): String? = (this.payload?.get("buttonText") as? String)

private fun NotificationItem.getCallToActionUrl(): String? = (this.payload?.get("callToActionURL") as? String)
