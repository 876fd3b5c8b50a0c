// Stand-in for the ad-mediation SDK's load error.
package adcallback;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
