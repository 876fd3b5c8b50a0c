// Stand-in for Firebase Cloud Messaging (not served here): tracks auto-init and logs token fetches, which start from the
// installation id kept in Firebase Installations' persisted file.
package com.google.firebase.messaging;

import android.util.Log;

import androidx.emoji2.text.r_2;

import appcore.AppCore;
import crashlytics.internal.CrashlyticsTask;
import installation.InstallationEntry;
import installation.InstallationStatus;
import eventbus.EventDispatcher;
import transport.MessageTransport;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final Map<AppCore, FirebaseMessaging> INSTANCES = new WeakHashMap<>();

    /** Transport used to send messages upstream; none is set up here. */
    public static MessageTransport k;

    public final AppCore a;
    public final r_2 e;
    private boolean tokenFetchStarted;

    private FirebaseMessaging(AppCore app) {
        this.a = app;
        EventDispatcher dispatcher = app.getComponent(EventDispatcher.class);
        this.e = new r_2(this, dispatcher != null ? dispatcher : new EventDispatcher());
    }

    public static synchronized FirebaseMessaging getInstance(AppCore app) {
        app.checkActive();
        FirebaseMessaging messaging = INSTANCES.get(app);
        if (messaging == null) {
            messaging = new FirebaseMessaging(app);
            INSTANCES.put(app, messaging);
        }
        return messaging;
    }

    /** Starts fetching the registration token when auto-init is enabled. */
    public void e() {
        if (!e.isEnabled()) {
            Log.i(TAG, "Auto-init is disabled; token fetch not started");
            return;
        }
        synchronized (this) {
            if (tokenFetchStarted) {
                return;
            }
            tokenFetchStarted = true;
        }
        Log.i(TAG, "Auto-init is enabled; starting token fetch for installation " + getId());
    }

    /** The installation id: read from the persisted installation, else made and saved, under the cross-process lock. */
    public String getId() {
        CrashlyticsTask lock = CrashlyticsTask.acquireCrossProcessLock(a.context);
        try {
            CrashlyticsTask store = new CrashlyticsTask(a);
            InstallationEntry entry = store.readInstallation();
            if (entry.fid == null) {
                entry = new InstallationEntry(UUID.randomUUID().toString(), InstallationStatus.UNREGISTERED, null, null, 0L, 0L, null);
                store.saveInstallation(entry);
            }
            return entry.fid;
        } finally {
            if (lock != null) lock.releaseCrossProcessLock();
        }
    }
}
