// Stand-in for Firebase Storage (not served here): files are served from a local folder.
package storage;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadClient {
    public static final String DIR_PROPERTY = "storage.dir";
    public static final String DEFAULT_DIR = "stubs/storage";

    private static DownloadClient instance;

    /** Runs reads and downloads in the background. */
    final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "storage");
        t.setDaemon(true);
        return t;
    });

    public static synchronized DownloadClient getInstance() {
        if (instance == null) {
            instance = new DownloadClient();
        }
        return instance;
    }

    /** The folder files are served from, read from the system property on every use. */
    File rootDir() {
        return new File(System.getProperty(DIR_PROPERTY, DEFAULT_DIR));
    }

    public DownloadTask getStorageRef() {
        return new DownloadTask(this, "");
    }

    /** A reference for a path relative to the root; "gs://bucket/x" resolves to "x". */
    public DownloadTask createTask(String path) {
        if (path.startsWith("gs://")) {
            String rest = path.substring("gs://".length());
            int slash = rest.indexOf('/');
            // The bucket name is dropped here; Firebase Storage rejects a URL whose bucket is not
            // its own.
            path = slash < 0 ? "" : rest.substring(slash + 1);
        }
        return getStorageRef().child(path);
    }
}
