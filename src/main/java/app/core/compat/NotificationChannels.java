package app.core.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel helpers for Android O and later. */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    /** Kept for its callers; channels need no preparation. */
    public static void prepare() {
    }

    /** A high-importance channel, matching the notifications' high priority. */
    public static NotificationChannel highImportance(String id, CharSequence name) {
        // NotificationChannel exists from API 26 (Android O) on, so callers must check the version
        // first.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
