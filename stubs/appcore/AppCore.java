// Stand-in for the Firebase app core (FirebaseApp): holds the app context and its registered components.
package appcore;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzef;

import measurement.bridge.MeasurementBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import crashcore.CollectionArbiter;
import crashcore.CrashCore;
import crashreporting.CrashReporter;
import eventbus.EventDispatcher;
import remoteconfig.RemoteConfigProvider;

public class AppCore {
    private static final Object LOCK = new Object();
    private static AppCore defaultApp;

    public final Context context;
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private AppCore(Context context) {
        this.context = context;
    }

    /** Creates the default instance for this application, or returns it if it already exists. */
    public static AppCore initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (defaultApp != null && defaultApp.context == appContext) {
                return defaultApp;
            }
            AppCore app = new AppCore(appContext);
            EventDispatcher dispatcher = new EventDispatcher();
            app.components.put(EventDispatcher.class, dispatcher);
            CollectionArbiter arbiter = new CollectionArbiter(
                    appContext.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE));
            CrashReporter crashReporter = new CrashReporter(new CrashCore(arbiter));
            crashReporter.listenTo(new MeasurementBridge(zzef.getInstance(appContext)));
            app.components.put(CrashReporter.class, crashReporter);
            app.components.put(RemoteConfigProvider.class, new RemoteConfigProvider(appContext));
            defaultApp = app;
            return app;
        }
    }

    public static AppCore getDefault() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default AppCore is not initialized. Call AppCore.initialize(Context) first.");
            }
            return defaultApp;
        }
    }

    /** Returns the registered instance of the given component type, or null. */
    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    /** Nothing deletes the app here, so it is always active. */
    public void checkActive() {
    }

    /** Names this app's persisted files. */
    public String persistenceKey() {
        // FirebaseApp's key is the URL-safe Base64 of its name and application ID; here both parts
        // are plain text.
        return "DEFAULT+" + context.getPackageName();
    }
}
