// Stand-in for the Crashlytics core: holds the data-collection arbiter.
package crashcore;

public class CrashCore {
    public final CollectionArbiter collectionArbiter;

    public CrashCore(CollectionArbiter collectionArbiter) {
        this.collectionArbiter = collectionArbiter;
    }
}
