// Stand-in for a Firebase Storage reference: points at a file under the local storage folder.
package storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class DownloadTask {
    final DownloadClient client;
    /** Normalised path without leading or trailing slash; "" for the root. */
    private final String path;

    DownloadTask(DownloadClient client, String path) {
        this.client = client;
        this.path = path;
    }

    public DownloadTask child(String childPath) {
        StringBuilder sb = new StringBuilder(path);
        for (String part : childPath.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                throw new IllegalArgumentException("Path may not contain '..': " + childPath);
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return new DownloadTask(client, sb.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    /** The local file this reference points at. */
    File file() {
        return new File(client.rootDir(), path);
    }

    /** Reads the whole file in the background; fails if it is missing or larger than maxBytes. */
    public Task<byte[]> getBytes(long maxBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        client.executor.execute(() -> {
            try {
                File file = file();
                if (!file.isFile()) {
                    throw new FileNotFoundException("Object does not exist at location " + getPath());
                }
                if (file.length() > maxBytes) {
                    throw new IOException("Object " + getPath() + " is " + file.length() + " bytes, more than maxBytes " + maxBytes);
                }
                source.setResult(Files.readAllBytes(file.toPath()));
            } catch (Exception e) {
                // The error passes as thrown here; Firebase Storage fails such tasks with a
                // StorageException.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public InputStream openStream() throws IOException {
        File file = file();
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location " + getPath());
        }
        return new FileInputStream(file);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadTask && ((DownloadTask) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "storage:" + getPath();
    }
}
