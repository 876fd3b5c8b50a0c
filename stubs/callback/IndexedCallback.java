// Stand-in for the image loader's merged file-opener callback (kind 18: opens through the given owner).
package callback;

public class IndexedCallback {
    public IndexedCallback(Object owner, int kind) {
    }
}
