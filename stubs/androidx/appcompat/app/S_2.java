// Stand-in for ExoPlayer's condition variable, placed under AppCompat's package by the build (its source is not in the build).
package androidx.appcompat.app;

public class S_2 {
    public synchronized void k() {
        notifyAll();
    }
}
