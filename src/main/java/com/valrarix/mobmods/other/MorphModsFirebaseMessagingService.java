package com.valrarix.mobmods.other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.applovin.impl.G1_2;
import com.valrarix.mobmods.R;
import com.valrarix.mobmods.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.util.Map;

/**
 * Receives FCM messages. A data payload is only logged; only a notification part leads to a
 * notification the user can see.
 */
public class MorphModsFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Log.d("MyFirebaseMsgService", "From: " + message.getFrom());

        Map<String, String> data = message.getData();
        if (data.size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + message.getData());
            handleNow();
        }

        // The title is only logged. The shown text is the body, and the shown title always comes
        // from a string resource.
        if (message.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Title: " + message.getNotification().getTitle());
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + message.getNotification().getBody());
            showNotification(message.getNotification().getBody());
        }
    }

    private void handleNow() {
        Log.d("MyFirebaseMsgService", "Short lived task is done.");
    }

    private void showNotification(String message) {
        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are closed rather than
        // a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets the intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getApplicationContext().getString(R.string.notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle(getApplicationContext().getString(R.string.app_name));
        notificationBuilder.setContentText(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Sound set on the Notification itself is used only below Android 8. From Android 8 on,
        // the channel's settings decide.
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            G1_2.A();
            NotificationChannel channel = G1_2.e(channelId,
                    getString(R.string.notification_channel_name));
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
