// Stand-in for Crashlytics' file store (Firebase Crashlytics is not served here): its folder under the app's files.
package persistence;

import android.content.Context;

import java.io.File;

public class FileStore {
    public final File directory;

    public FileStore(Context context) {
        directory = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
        directory.mkdirs();
    }
}
