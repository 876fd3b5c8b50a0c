// Stand-in for datatransport's dropped-event reasons (codes as stored in its database).
package dropped;

public enum DropReason {
    INVALID_PAYLOD(5);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
