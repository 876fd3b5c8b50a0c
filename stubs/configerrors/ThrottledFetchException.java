// Stand-in for Remote Config's throttled-fetch failure.
package configerrors;

public class ThrottledFetchException extends Exception {
    public ThrottledFetchException(String message) {
        super(message);
    }
}
