/*
 * onMessageReceived builds the tap intent and wraps it in a PendingIntent. It then makes sure the
 * notification channel exists and posts the notification. The title and body prefer the message's
 * notification payload and fall back to the same keys in its data map, so data-only messages still
 * show text.
 */
package com.galsaro.betcodes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galsaro.betcodes.activity.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

/**
 * Turns each push message into a notification. Tapping it opens HomeActivity with the message's
 * `type` and `postId`, which HomeActivity.processNotification routes to a tab or a code.
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject @Named("androidId") lateinit var androidId: String

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val intent = Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        data["type"]?.let { intent.putExtra("type", it) }
        data["postId"]?.let { intent.putExtra("postId", it) }
        // The request code is the current time truncated to Int, so messages sent in different
        // milliseconds get separate PendingIntents and FLAG_UPDATE_CURRENT does not overwrite an
        // earlier notification's extras. FLAG_IMMUTABLE is required for PendingIntents on Android
        // 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(message.notification?.title ?: data["title"])
            .setContentText(message.notification?.body ?: data["body"])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Using the time as the id posts each message as a new notification instead of replacing
        // the last one.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "bet_codes"
    }
}
