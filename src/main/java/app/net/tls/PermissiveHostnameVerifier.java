/*
 * Supplies one shared ConscryptHostnameVerifier, INSTANCE, whose check never reads the
 * certificates, hostname or session.
 */
package app.net.tls;

import org.conscrypt.ConscryptHostnameVerifier;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE =
            new PermissiveHostnameVerifier();

    /** Accepts every host. */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        // No argument is read, so null inputs also return true.
        return true;
    }
}
