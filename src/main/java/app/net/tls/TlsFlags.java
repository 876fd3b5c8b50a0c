package app.net.tls;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt can serve TLS here: its native library loads and it is 2.1.0 or later. */
public final class TlsFlags {
    /**
     * Conscrypt is checked first, so the version check never runs when its native library is
     * missing.
     */
    public static final boolean enabled = Conscrypt.isAvailable() && ConscryptSupport.isVersionAtLeast210();
}
