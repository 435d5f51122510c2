/*
 * Posts high-priority notifications that open a chosen activity when tapped. On Android O and
 * later the constructor registers one high-importance channel with lights, vibration, a red light
 * and public lock-screen visibility. sendHighPriorityNotification then builds each notification on
 * that channel's id. Because the channel is made in the constructor, an instance is ready to post
 * as soon as it is built.
 */
package com.ralrazo.apps.androidapp.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralrazo.apps.androidapp.R;

import java.util.Random;

public class NotificationHelper extends ContextWrapper {

    private static final String TAG = "NotificationHelper";
    private final String CHANNEL_NAME = "High priority channel";
    /**
     * Used both to register the channel and to build each notification; on O and later the two
     * must match or the post has no channel to go to.
     */
    private final String CHANNEL_ID = "com.ralrazo.apps.androidapp.utilHigh priority channel";

    public NotificationHelper(Context base) {
        super(base);

        // Channels exist only from API 26; on older versions the builder's channel id is unused
        // and the priority set on the builder decides how the notification shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannels() {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setDescription("this is the description of the channel.");
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(notificationChannel);
    }

    public void sendHighPriorityNotification(String title, String body, Class activityName) {
        Intent intent = new Intent(this, activityName);

        // Every call uses the same request code, so for the same activity class the existing
        // PendingIntent is updated instead of a new one being made.
        int requestCode = 267;
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setSummaryText("appointment")
                        .setBigContentTitle(title)
                        .bigText(body))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        // A random id keeps each notification apart instead of replacing the last one.
        int id = new Random().nextInt();
        NotificationManagerCompat.from(this).notify(id, builder.build());
    }

}
