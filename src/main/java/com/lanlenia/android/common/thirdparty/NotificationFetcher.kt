/*
 * Exposes the signed-in customer's notifications as a suspending call. The coroutine waits until
 * ApiConfig.loadNotifications returns its list through a callback. A session with no customer
 * returns an empty list at once.
 */
package com.lanlenia.android.common.thirdparty

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Context
import app.user.UserSession
import ai.pams.android.kotlin.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotificationFetcher(private val userManager: UserSession, private val context: Context) :
    NotificationSource {
    override suspend fun fetchNotifications(): List<NotificationItem> =
        suspendCoroutine { continuation ->
            val customerId = userManager.user?.customerId ?: run {
                continuation.resume(listOf())
                // Returning here stops loadNotifications from running and resuming the
                // continuation a second time.
                return@suspendCoroutine
            }
            ApiConfig.loadNotifications(context, customerId) { messageList ->
                continuation.resume(messageList)
            }
        }
}
