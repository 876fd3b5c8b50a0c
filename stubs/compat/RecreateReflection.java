// Stand-in for AndroidX core's activity recreator internals (package-private there, so not reachable
// from the served library): the Activity and ActivityThread members that a relaunch before API 28 uses,
// looked up by reflection; a member this platform lacks stays null.
package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateReflection {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field threadField = field("mMainThread");
    /** ActivityThread.performStopActivity with three and with two parameters. */
    public static final Method tokenFieldFallback = threadMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method threadFieldFallback = threadMethod("performStopActivity", android.os.IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, which API 26 and 27 need. */
    public static final Method relaunchMethod = threadMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class<?>... types) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
