// Stand-in for the Firebase Messaging auto-init holder (its name in the build kept).
package androidx.emoji2.text;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import events.EventHandler;
import events.EventSubscriber;

public class r_2 {
    public static final String PREFS_NAME = "com.google.firebase.messaging";
    public static final String AUTO_INIT_KEY = "auto_init";

    /** Where the data-collection change handler is registered. */
    public final EventSubscriber b;
    /** The registered EventHandler, or null. */
    public Object c;
    /** Auto-init override; null means "use the default" (enabled). */
    public Boolean d;
    /** The owning FirebaseMessaging. */
    public final Object e;
    private boolean initialized;

    public r_2(Object messaging, EventSubscriber subscriber) {
        this.e = messaging;
        this.b = subscriber;
    }

    /** Initialises once: reads the stored "auto_init" flag, or else listens for default changes. */
    public synchronized void c() {
        if (initialized) {
            return;
        }
        initialized = true;
        FirebaseMessaging messaging = (FirebaseMessaging) e;
        SharedPreferences prefs = messaging.a.context.getSharedPreferences(PREFS_NAME, 0);
        if (prefs.contains(AUTO_INIT_KEY)) {
            d = prefs.getBoolean(AUTO_INIT_KEY, true);
            return;
        }
        EventHandler handler = event -> {
            if (isEnabled()) {
                messaging.e();
            }
        };
        b.subscribe(handler);
        c = handler;
    }

    public synchronized boolean isEnabled() {
        c();
        // Null counts as enabled here, while Firebase Messaging falls back to the app's
        // data-collection default instead.
        return d == null || d;
    }
}
