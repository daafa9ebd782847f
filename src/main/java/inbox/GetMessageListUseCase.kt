package inbox

import ai.pams.android.kotlin.models.notification.NotificationItem
import app.inbox.isVisibleInbox
import com.lanlenia.android.common.thirdparty.NotificationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The inbox's messages: the user's notifications from the consent and notification server, less
 * those that their payload keeps out of the inbox or whose display period has not begun.
 */
class GetMessageListUseCase(private val notificationSource: NotificationSource) {

    fun getMessageList(): Flow<List<NotificationItem>> = flow {
        emit(notificationSource.fetchNotifications().filter { it.isVisibleInbox() })
    }
}
