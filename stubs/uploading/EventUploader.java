// Stand-in for Firebase datatransport's uploader: its event store and its client-metrics store.
package uploading;

public class EventUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public EventUploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
