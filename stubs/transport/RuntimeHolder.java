// Stand-in for Firebase datatransport's runtime (its source is not in the build); nothing is uploaded here.
package transport;

public class RuntimeHolder {
    public static class Uploader {
        /**
         * Sends nothing here; datatransport's uploader sends the stored events to their backend.
         */
        public void upload(Object backend, int attempt) {
        }
    }

    private static final RuntimeHolder INSTANCE = new RuntimeHolder();

    public final Uploader uploader = new Uploader();

    public static RuntimeHolder instance() {
        return INSTANCE;
    }
}
