/*
 * Holds the non-null display fields for one notification entry.
 */
package app.notification2

data class NotificationItemData(
    val title: String,
    val description: String,
    val isOpen: Boolean,
    val date: String,
    val thumbnailUrl: String,
    val deliverId: String
)
