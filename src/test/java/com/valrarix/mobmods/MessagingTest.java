/*
 * Delivers Firebase Cloud Messaging intents to the app's messaging service through a Robolectric
 * ServiceController. It reads the posted notifications back from the shadow NotificationManager. A
 * message with notification fields must post one notification with the app name as its title and
 * the message body as its text. That notification must use a high-importance channel and carry an
 * immutable intent to the splash screen. A data-only message must post nothing. JUnit makes a new
 * test instance per test, so each test gets a freshly created service.
 */
package com.valrarix.mobmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.valrarix.mobmods.other.MorphModsFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private final ServiceController<MorphModsFirebaseMessagingService> service =
            Robolectric.buildService(MorphModsFirebaseMessagingService.class).create();

    private ShadowNotificationManager deliver(Intent message) {
        // With the library's receive action set, startCommand handles the intent as an incoming
        // message and reads the gcm.notification extras as its notification part. The shadow
        // manager is then read from the same service.
        service.withIntent(message.setAction(FirebaseMessagingService.ACTION_RECEIVE)).startCommand(0, 1);
        return shadowOf((NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aMessageWithANotificationPartPostsItsBodyWithAnIntentToTheSplash() {
        ShadowNotificationManager notifications = deliver(new Intent()
                .putExtra("from", "/topics/news")
                .putExtra("gcm.notification.title", "New mods")
                .putExtra("gcm.notification.body", "Three new bosses are out"));
        Notification posted = notifications.getNotification(0);
        assertNotNull(posted);
        Context context = service.get();
        // The title is the app name from resources, not the "New mods" title sent in the message.
        assertEquals(context.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new bosses are out", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, posted.getSmallIcon().getResId());
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped.
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(context.getString(R.string.notification_channel_id), posted.getChannelId());

        // The channel is looked up by the notification's own channel id, so the channel must exist
        // with that id, and its name and importance come from resources and code.
        NotificationChannel channel = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(posted.getChannelId());
        assertEquals(context.getString(R.string.notification_channel_name), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        ShadowPendingIntent pending = shadowOf(posted.contentIntent);
        assertTrue(pending.isActivity());
        // The pending intent must open an activity and must be created immutable.
        assertTrue(pending.isImmutable());
        Intent open = pending.getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the system reuse a splash screen that is already on the
        // stack and clear the activities above it.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        ShadowNotificationManager notifications = deliver(new Intent()
                .putExtra("from", "/topics/news")
                .putExtra("mod", "fire_dragon"));
        // A message carrying only data extras posts no notification, so the count is zero and
        // index 0 returns null.
        assertEquals(0, notifications.size());
        assertNull(notifications.getNotification(0));
    }
}
