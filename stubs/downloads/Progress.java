// Stand-in for Firebase Storage's file download snapshot (FileDownloadTask.TaskSnapshot): bytes done, the download, its error.
package downloads;

import storage.DownloadRequest;

public class Progress implements ProgressUpdate {
    /** Bytes transferred so far. */
    public final long current;
    /** The download; its total is the file's size. */
    public final DownloadRequest source;
    /** Why the download failed; null unless it did. */
    public final Exception error;

    public Progress(long current, DownloadRequest source, Exception error) {
        this.current = current;
        this.source = source;
        this.error = error;
    }

    @Override
    public String toString() {
        return error != null ? "failed: " + error : current + "/" + source.total;
    }
}
