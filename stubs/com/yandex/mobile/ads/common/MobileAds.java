// Stand-in for the Yandex Mobile Ads SDK's entry point; not served here. failLoads, set only by tests, makes every load fail with no fill.
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MobileAds {
    public static volatile boolean failLoads;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        // This only posts the listener; the SDK first initializes itself.
        post(listener::onInitializationCompleted);
    }

    /** Delivers a callback on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The error of a load, or null when it fills. */
    public static AdRequestError loadError() {
        return failLoads ? new AdRequestError(4, "No fill") : null;
    }

    /** Shows a full-screen ad as plain text over the activity; onClosed runs when the user closes it. */
    public static void showFullscreen(Activity activity, String text, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(activity);
        label.setText(text);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClosed.run();
        });
        root.addView(label);
        root.addView(close);
        dialog.setContentView(root);
        dialog.show();
    }
}
