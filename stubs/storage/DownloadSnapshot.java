// Stand-in for the Firebase Storage download task snapshot: bytes done and total size.
package storage;

public class DownloadSnapshot {
    public final long bytesTransferred;
    public final long totalByteCount;

    public DownloadSnapshot(long bytesTransferred, long totalByteCount) {
        this.bytesTransferred = bytesTransferred;
        this.totalByteCount = totalByteCount;
    }

    @Override
    public String toString() {
        return bytesTransferred + "/" + totalByteCount;
    }
}
