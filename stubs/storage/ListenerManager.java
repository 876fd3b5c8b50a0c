// Stand-in for the Firebase Storage task listener manager: keeps listeners and calls them with events.
package storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import downloads.ProgressUpdate;
import downloads.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ListenerManager {
    private final Class<?> listenerType;
    private final Tracker raiser;
    private final List<Entry> entries = new ArrayList<>();
    private boolean hasEvent;
    private ProgressUpdate lastEvent;
    private Handler mainHandler;

    /** Listeners must be instances of listenerType; raiser calls one listener with one snapshot. */
    public ListenerManager(Class<?> listenerType, Tracker raiser) {
        this.listenerType = listenerType;
        this.raiser = raiser;
    }

    /**
     * Adds a listener, called on the executor if given, else on the main looper. It is skipped once
     * the activity (if given) is destroyed. If an event already happened it is called with the latest one.
     */
    public void addListener(Activity activity, Executor executor, Object listener) {
        if (!listenerType.isInstance(listener)) {
            throw new IllegalArgumentException("Listener must be a " + listenerType.getName() + ": " + listener);
        }
        Entry entry = new Entry(activity, executor, listener);
        boolean fire;
        ProgressUpdate event;
        synchronized (this) {
            entries.add(entry);
            fire = hasEvent;
            event = lastEvent;
        }
        if (fire) {
            deliver(entry, event);
        }
    }

    /** Stores the event and calls every listener with it. */
    void raise(ProgressUpdate event) {
        List<Entry> targets;
        synchronized (this) {
            hasEvent = true;
            lastEvent = event;
            targets = new ArrayList<>(entries);
        }
        for (Entry entry : targets) {
            deliver(entry, event);
        }
    }

    /** Forgets the stored event (the listeners stay). */
    synchronized void reset() {
        hasEvent = false;
        lastEvent = null;
    }

    private void deliver(Entry entry, ProgressUpdate event) {
        Runnable call = () -> {
            // Here a listener is dropped only once its activity is destroyed; Firebase Storage
            // removes it when the activity stops.
            if (entry.activity != null && entry.activity.isDestroyed()) {
                synchronized (this) {
                    entries.remove(entry);
                }
                return;
            }
            raiser.onProgress(entry.listener, event);
        };
        if (entry.executor != null) {
            entry.executor.execute(call);
        } else {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(call);
        }
    }

    private static final class Entry {
        final Activity activity;
        final Executor executor;
        final Object listener;

        Entry(Activity activity, Executor executor, Object listener) {
            this.activity = activity;
            this.executor = executor;
            this.listener = listener;
        }
    }
}
