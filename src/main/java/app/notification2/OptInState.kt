/*
 * Models the notification list as loading, empty, opted in with items, or failed; create returns
 * Empty for an empty list and OptedIn otherwise.
 */
package app.notification2

sealed class OptInState {
    object Loading : OptInState()
    object Empty : OptInState()
    data class OptedIn(val notificationItemData: List<NotificationItemData>) : OptInState()
    object Failed : OptInState()

    companion object Factory {
        fun create(notificationItemData: List<NotificationItemData>): OptInState {
            return if (notificationItemData.isEmpty()) {
                Empty
            } else {
                OptedIn(notificationItemData)
            }
        }
    }
}
