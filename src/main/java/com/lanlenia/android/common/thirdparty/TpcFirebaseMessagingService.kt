/*
 * Handles Firebase Cloud Messaging events. A message that carries data becomes a high-priority
 * notification that opens SplashActivity with the message data as extras. Each new token is passed
 * to addDeviceUseCase on a coroutine, and Hilt injects both fields. Every notification uses
 * channel TPC_CHANNEL_ID, which showNotification creates on Android O and later.
 */
package com.lanlenia.android.common.thirdparty

import app.adddevice.AddDeviceUseCase
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.minor.pizzacompany.R
import com.lanlenia.android.splashscreen.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.FlowProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TpcFirebaseMessagingService : Hilt_TpcFirebaseMessagingService() {

    @Inject
    lateinit var addDeviceUseCase: AddDeviceUseCase

    @Inject
    lateinit var dispatchersProvider: FlowProvider

    companion object

    private fun showNotification(message: RemoteMessage) {

        val appIntent = Intent(this, SplashActivity::class.java).apply {
            val payload = Bundle()
            // Each data entry is copied as a string extra, so the launched activity can read the
            // payload by its keys.
            for ((key, value) in message.data) {
                payload.putString(key, value)
            }
            putExtras(payload)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras with the latest message's data; FLAG_IMMUTABLE is required from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Title and body are taken from the notification part and may be null for data-only
        // messages; on Android O and later the channel's importance, not setPriority, decides how
        // the notification is shown.
        var builder = NotificationCompat.Builder(this, "TPC_CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_tpc_notification)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(baseContext, R.color.primaryColor))
            .setColorized(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does nothing, so calling this on
            // every message keeps the channel's first settings.
            val channel = NotificationChannel(
                "TPC_CHANNEL_ID",
                "Campaigns",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notification = builder.build()

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notification)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a data payload are ignored here.
        if (remoteMessage.data.isNotEmpty()) {
            showNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // runCatching only guards starting the coroutine. Errors from the registration flow are
        // logged by catch { }, and nothing retries them here.
        runCatching {
            CoroutineScope(dispatchersProvider.flow)
                .launch {
                    addDeviceUseCase(token).catch { Log.w("TpcFirebaseMessaging", "Device registration error", it) }.collect()
                }
        }
    }
}
