// Stand-in for the media player's pending format-change record (kind 2: a format with its selection reason and session).
package holders;

public class PendingValue {
    public final Object payload;
    public final int reason;
    public final Object tag;

    public PendingValue(Object payload, int reason, Object tag, int kind) {
        this.payload = payload;
        this.reason = reason;
        this.tag = tag;
    }
}
