/*
 * Suspend contract for loading Pam notification items.
 */
package com.lanlenia.android.common.thirdparty

import ai.pams.android.kotlin.models.notification.NotificationItem

interface NotificationSource {
    suspend fun fetchNotifications(): List<NotificationItem>
}
