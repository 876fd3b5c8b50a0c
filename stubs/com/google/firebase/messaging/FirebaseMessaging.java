// Stand-in for Firebase Cloud Messaging (not served here): tracks auto-init and fetches a registration token once the
// installation id, kept in Firebase Installations' persisted file, is there.
package com.google.firebase.messaging;

import android.util.Log;

import androidx.emoji2.text.r_2;

import appcore.AppCore;
import crashlytics.internal.CrashlyticsTask;
import installation.InstallationEntry;
import installation.InstallationStatus;
import eventbus.EventDispatcher;
import transport.MessageTransport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import messaging.TokenRequestRegistry;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final Map<AppCore, FirebaseMessaging> INSTANCES = new WeakHashMap<>();

    /** Transport used to send messages upstream; none is set up here. */
    public static MessageTransport k;

    public final AppCore a;
    public final r_2 e;
    private boolean tokenFetchStarted;
    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "messaging");
        t.setDaemon(true);
        return t;
    });
    /** Token requests in flight, one per sender. */
    public final TokenRequestRegistry requests = new TokenRequestRegistry(executor);
    public volatile String token;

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
        getToken();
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

    /** The registration token; a new one is made when there is none yet. */
    public Task<String> getToken() {
        return requests.getOrStart("*", () -> Tasks.call(executor, () -> {
            if (token == null) {
                // A random id made locally, where Firebase gets the token from its servers.
                token = UUID.randomUUID().toString();
            }
            return token;
        }));
    }
}
