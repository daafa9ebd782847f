package inbox

import ai.pams.android.kotlin.models.notification.NotificationItem

/**
 * Marks an inbox message as read when it is opened: its tracking pixel tells the notification
 * server.
 */
class NotificationActionHandler {

    fun handleNotification(item: NotificationItem) {
        item.trackPixel()
    }
}
