/*
 * Reports whether the Conscrypt library version is recent enough and reads a static flag from
 * TlsFlags.
 */
package app.net.tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    /** True if the Conscrypt version is 2.1.0 or later. */
    public static boolean isVersionAtLeast210() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor, then patch. For example, 2.0.5 fails, while 2.1.0, 2.2.0 and
        // 3.0.0 pass.
        if (version.major() == 2) {
            if (version.minor() == 1) {
                if (version.patch() < 0) {
                    return false;
                }
            } else if (version.minor() <= 1) {
                return false;
            }
        } else if (version.major() <= 2) {
            return false;
        }
        return true;
    }

    public static boolean isEnabled() {
        return TlsFlags.enabled;
    }
}
