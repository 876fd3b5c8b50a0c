// Stand-in for Crashlytics' resource look-up (Firebase Crashlytics is not served here).
package core;

import android.content.Context;

public final class ResourceLookup {
    private ResourceLookup() {
    }

    /** The id of the app's resource of that name and type, or 0. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
