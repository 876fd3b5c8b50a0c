// Stand-in for the Firebase Cloud Messaging message: reads an FCM-style Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;


public class RemoteMessage {
    public static final String TITLE_KEY = "gcm.notification.title";
    public static final String BODY_KEY = "gcm.notification.body";

    /** The raw message: "from", the data keys and the notification keys. */
    private final Bundle b;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.b = new Bundle(bundle);
    }

    /** The sender. */
    public String getFrom() {
        return b.getString("from");
    }

    /** The data payload: every string entry except sender, reserved and notification keys. */
    @SuppressWarnings("deprecation")
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : b.keySet()) {
                Object value = b.get(key);
                if (value instanceof String && !isReservedKey(key)) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    /** The notification part, or null when the message has no title or body. */
    public synchronized Notification getNotification() {
        if (notification == null && (b.containsKey(TITLE_KEY) || b.containsKey(BODY_KEY))) {
            notification = new Notification(b.getString(TITLE_KEY), b.getString(BODY_KEY));
        }
        return notification;
    }

    private static boolean isReservedKey(String key) {
        return key.equals("from") || key.equals("message_type") || key.equals("collapse_key")
                || key.startsWith("google.") || key.startsWith("gcm.");
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
