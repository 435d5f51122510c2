/*
 * Handles Firebase Cloud Messaging events: a new token goes to Utility, and each data message
 * becomes a local notification. onMessageReceived gets the shared Room database and builds a
 * RemindersModelController before notifyUser runs, because the REMINDER branch stores the message
 * as a reminder. The data key target selects the notification id, the group and the screen label
 * passed to NotificationActivity. The subject and message keys fill the notification text.
 */
package com.torlarex.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ralrazo.apps.androidapp.NotificationActivity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.RemindersModelController;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseInitInstanceService extends FirebaseMessagingService {

    private RemindersModelController remindersModelController;
    private RalrazoRoomDatabase ralrazoRoomDatabase;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Utility.setRegistrationToken(getApplicationContext(), token);
        Log.i(FirebaseInitInstanceService.class.getCanonicalName(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ralrazoRoomDatabase = RalrazoRoomDatabase.getInstance(getApplicationContext());
        remindersModelController = new RemindersModelController(ralrazoRoomDatabase);
        notifyUser(remoteMessage);
    }

    private void notifyUser(RemoteMessage remoteMessage) {
        Intent intent = null;
        int notificationId = 0;
        String group = "";
        String target = "Notifications";

        String notificationType = remoteMessage.getData().get("target");

        // A missing target defaults to NOTIFICATION, because switching on a null string would
        // throw a NullPointerException.
        if(notificationType == null)
            notificationType = "NOTIFICATION";

        Log.d("Notification type", notificationType);
            // Each type gets a fixed notification id, so a new message replaces the visible one of
            // the same type: two CHAT messages leave only the second. Unlisted types keep id 0, an
            // empty group and the Notifications label, which means they share the CHAT id.
            switch (notificationType) {
                case "NOTIFICATION":
                    notificationId = 1;
                    group = "com.android.common.NOTIFIFY";
                    break;

                case "CHAT":
                    notificationId = 0;
                    group = "com.android.common.CHAT";
                    break;

                case "REMINDER":
                    notificationId = 2;
                    target = "Reminders";
                    group = "com.android.common.REMINDER";

                    Log.d("Reminder received", "Reminder being saved");

                    // The reminder takes subject as its title and message as its note, with status
                    // 0, and is saved before the notification is posted.
                    RemindersModel remindersModel = new RemindersModel();

                    remindersModel.setTitle(remoteMessage.getData().get("subject"));
                    remindersModel.setNote(remoteMessage.getData().get("message"));
                    remindersModel.setStatus(0);

                    remindersModelController.addReminder(remindersModel);
                    Log.d("Reminder received", "Reminder after save");

                    break;
            }

        intent = new Intent(this, NotificationActivity.class);
        // CLEAR_TOP removes activities above an existing NotificationActivity, so that activity
        // comes to the front instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("target", target);
        // The notification id doubles as the request code, which keeps one PendingIntent per type.
        // FLAG_ONE_SHOT lets that PendingIntent fire only once.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(FirebaseInitInstanceService.this, "Default")
                        .setContentTitle(remoteMessage.getData().get("subject"))
                        .setContentText(remoteMessage.getData().get("message"))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setGroup(group)
                        .setContentIntent(pendingNotificationIntent)
                        .setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id matches the Default id given to the builder. Creating a channel that
            // already exists does not add a second one, so this can run on every message.
            NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        mNotificationManager.notify(notificationId, builder.build());
    }
}
