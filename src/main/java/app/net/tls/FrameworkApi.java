/*
 * Static wrappers around platform APIs for TLS session tickets, window insets builders, blend-mode
 * color filters and media sessions. Each one passes its arguments straight to the framework call.
 * Callers must check the SDK level first, since these platform classes are not on every release.
 */
package app.net.tls;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class FrameworkApi {

    public static void noop() {
        // NO-OP
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // The platform call throws IllegalArgumentException for a socket it does not support.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts from the given insets' values, so only the changed parts need
     * setting.
     */
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static BlendModeColorFilter createGrayBlendFilter(BlendMode mode) {
        // The filter color is a fixed opaque gray; only the blend mode varies between calls.
        return new BlendModeColorFilter(0xFFcccccc, mode);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static MediaSession createMediaSession(Context context, String key, Bundle extras) {
        return new MediaSession(context, key, extras);
    }

}
