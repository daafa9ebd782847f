package com.lanlenia.android.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.concurrent.TimeUnit

/**
 * Shows the abandoned-cart reminder that CartImpl schedules. Tapping it opens the main screen with
 * the job's time and cart-value extras, which makes the main screen open the cart.
 */
class CartNotificationJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        val intent = Intent().setClassName(this, "com.lanlenia.android.main.MainActivity").apply {
            putExtra("time_schedule", extras.getLong("time_schedule"))
            putExtra("time_sent", extras.getLong("time_sent"))
            putExtra("cart_value", extras.getInt("cart_value"))
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pendingIntent = PendingIntent.getActivity(
            this, params.jobId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Cart", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(extras.getString("notification_icon"))
            .setContentText(extras.getString("notification_description"))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(params.jobId, notification)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false

    companion object {
        private const val CHANNEL_ID = "CART_CHANNEL_ID"

        /**
         * The delay of the first reminder: an hour in a release build, a minute otherwise.
         */
        fun getJobInterval(buildType: String): Long =
            if (buildType == "release") TimeUnit.HOURS.toMillis(1) else TimeUnit.MINUTES.toMillis(1)

        /**
         * The delay of the second reminder: a day in a release build, two minutes otherwise.
         */
        fun getRetryDelay(buildType: String): Long =
            if (buildType == "release") TimeUnit.DAYS.toMillis(1) else TimeUnit.MINUTES.toMillis(2)
    }
}
