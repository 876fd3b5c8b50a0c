// Stand-in for ExoPlayer's player message (its source is not in the build).
package player;

public class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public Target target;
    public int type;
    public Object payload;

    /**
     * Only wakes waiters; ExoPlayer also records the message as processed.
     */
    public synchronized void markProcessed(boolean delivered) {
        notifyAll();
    }
}
