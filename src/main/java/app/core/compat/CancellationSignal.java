/*
 * Runs a cancel listener at most once, the first time cancel() is called. setOnCancelListener
 * waits for a running callback to finish before it swaps listeners. All three fields are guarded
 * by this object's monitor.
 */
package app.core.compat;

public final class CancellationSignal {

    public boolean isCanceled;
    public android.os.CancellationSignal.OnCancelListener onCancelListener;
    public boolean inProgress;

    public void cancel() {
        android.os.CancellationSignal.OnCancelListener listener;
        // A repeated call returns here, so only the first call can reach the listener.
        synchronized (this) {
            if (isCanceled) {
                return;
            }
            isCanceled = true;
            inProgress = true;
            listener = onCancelListener;
        }
        // The listener runs outside the lock, so other threads are not blocked while it runs.
        try {
            if (listener != null) {
                listener.onCancel();
            }
        } finally {
            // Clearing inProgress and waking waiters releases any setOnCancelListener call blocked
            // in its wait loop.
            synchronized (this) {
                inProgress = false;
                this.notifyAll();
            }
        }
    }

    public void setOnCancelListener(android.os.CancellationSignal.OnCancelListener listener) {
        synchronized (this) {
            // Wait until a running cancel() has finished notifying the listener.
            while (inProgress) {
                try {
                    wait();
                } catch (InterruptedException ignored) { }
            }
            if (onCancelListener == listener) {
                return;
            }
            onCancelListener = listener;
            if (!isCanceled || listener == null) {
                return;
            }
        }
        // After cancellation, a newly set listener (not a cleared one) runs at once on the calling
        // thread.
        listener.onCancel();
    }

}
