package app.callbacks;

import com.valrarix.mobmods.other.AppOpenAdManager;
import com.valrarix.mobmods.other.SimpleCallback;

/** The app-open ad's default show callback: nothing waits on the ad, so nothing follows it. */
public final class EmptyShowCallback implements SimpleCallback {
    public final AppOpenAdManager manager;

    public EmptyShowCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * Empty, so showing the ad with this callback triggers nothing afterwards.
     */
    @Override
    public final void invoke() {
    }
}
