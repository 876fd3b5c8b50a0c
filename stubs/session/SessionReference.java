// Stand-in for ExoPlayer's DRM session reference (its source is not in the build).
package session;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import player.MediaFormat;

public class SessionReference {
    /** p: active references; t: playback looper; n: references it tracks. */
    public static class Manager {
        public int p;
        public Looper t;
        public final Set<Object> n = new HashSet<>();

        public Object e(Looper looper, Object dispatcher, MediaFormat format, boolean shouldReleasePreacquired) {
            return null;
        }
    }

    public Manager manager = new Manager();
    public boolean released;
    public Object session;
    public Object dispatcher;
}
