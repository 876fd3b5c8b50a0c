// Stand-in for ironSource's error builder (named ha in the build; the ironSource SDK is not served here).
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ha {
    public static final int LOAD_FAILED = 510;

    /** A load failure with the given reason. */
    public static IronSourceError a(String message) { return new IronSourceError(LOAD_FAILED, message); }

    /** A load failure with no further reason. */
    public static IronSourceError l() { return a("Load failed"); }
}
