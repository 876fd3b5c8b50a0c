// Stand-in for the Firebase Remote Config settings object (its name in the build kept).
package androidx.emoji2.text;

public class w_2 {
    /** Fetch timeout in seconds. */
    public long a = 60L;
    /** Minimum interval between fetches that re-read the values, in seconds. */
    public long b = 43200L;

    public w_2() {
    }
}
