// Stand-in for a Firebase Storage file download task: copies a stored file into a local file Uri.
package storage;

import android.net.Uri;

import app.adapters.MultiCallbackAdapter;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valrarix.mobmods.other.ProgressHolder;

import downloads.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadRequest {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_IN_PROGRESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SUCCESS = 4;

    public static final int CHUNK_SIZE = 8192;
    /** Pause between chunks so progress can be seen. */
    public static volatile long chunkDelayMillis = 20L;

    /** The file's size, known once the download has started. */
    public long total;

    @SuppressWarnings("unchecked")
    public final ListenerManager successManager = new ListenerManager(OnSuccessListener.class,
            (listener, snapshot) -> ((OnSuccessListener<Object>) listener).onSuccess(snapshot));
    public final ListenerManager failureManager = new ListenerManager(OnFailureListener.class,
            (listener, snapshot) -> ((OnFailureListener) listener).onFailure(((Progress) snapshot).error));
    /** Progress listeners are the app's ProgressHolders, called through the app's type-6 handler. */
    public final ListenerManager progressManager = new ListenerManager(ProgressHolder.class, new MultiCallbackAdapter(6));

    private final DownloadTask ref;
    private final Uri fileUri;
    private volatile int state;

    /** Starts copying the referenced file into fileUri (a file:// Uri) in the background. */
    public DownloadRequest(DownloadTask ref, Uri fileUri) {
        this.ref = ref;
        this.fileUri = fileUri;
        start();
    }

    public boolean isInState(int state) {
        return this.state == state;
    }

    /** Restarts a failed download; returns false if it had not failed. */
    public synchronized boolean retry() {
        if (state != STATE_FAILED) {
            return false;
        }
        start();
        return true;
    }

    private synchronized void start() {
        state = STATE_QUEUED;
        successManager.reset();
        failureManager.reset();
        progressManager.reset();
        ref.client.executor.execute(this::run);
    }

    private void run() {
        state = STATE_IN_PROGRESS;
        File dest = null;
        long done = 0;
        try {
            if (fileUri.getScheme() != null && !"file".equals(fileUri.getScheme())) {
                throw new IllegalArgumentException("Only file Uris are supported: " + fileUri);
            }
            dest = new File(fileUri.getPath());
            File src = ref.file();
            if (!src.isFile()) {
                throw new FileNotFoundException("Object does not exist at location " + ref.getPath());
            }
            total = src.length();
            File parent = dest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[CHUNK_SIZE];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    progressManager.raise(new Progress(done, this, null));
                    if (done < total && chunkDelayMillis > 0) {
                        // This pause is added here; Firebase Storage does not wait between chunks
                        // of a download.
                        Thread.sleep(chunkDelayMillis);
                    }
                }
            }
            state = STATE_SUCCESS;
            successManager.raise(new Progress(done, this, null));
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            if (dest != null) {
                dest.delete();
            }
            state = STATE_FAILED;
            failureManager.raise(new Progress(done, this, e));
        }
    }
}
