package com.applovin.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel helpers for Android O and later. */
public final class G1_2 {
    private G1_2() {
    }

    /** Kept for its callers; channels need no preparation. */
    public static void A() {
    }

    /** A high-importance channel, matching the notifications' high priority. */
    public static NotificationChannel e(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
