package app.callbacks;

import androidx.emoji2.text.w_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

/** Applies Remote Config settings on the config's executor (kind 3); c is the config, d the settings. */
public final class SettingsCall implements Callable<Void> {
    public final int b;
    public final Object c;
    public final Object d;

    public SettingsCall(int b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final Void call() {
        RemoteConfig config = (RemoteConfig) c;
        // Synchronized on the config so the swap is seen by readers that take the same lock.
        synchronized (config) {
            config.settings = (w_2) d;
        }
        return null;
    }
}
