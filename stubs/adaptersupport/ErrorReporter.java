// Stand-in for the ad-mediation SDK's report of a Vungle load error (its source is not in the build): the error's code becomes the mediation's (no fill 3, network 2, else 0).
package adaptersupport;

import com.velvovik.mediation.AdAgent;
import com.vungle.ads.h1_2;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(AdAgent agent, h1_2 error) {
        int code = error.getCode() == h1_2.NO_FILL ? 3 : error.getCode() == h1_2.NETWORK ? 2 : 0;
        agent.onAdFailedToLoad(error.getErrorMessage(), code);
    }
}
