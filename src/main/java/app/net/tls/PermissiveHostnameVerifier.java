package app.net.tls;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Holds no fields, so one shared INSTANCE serves every caller.
 */
public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE =
            new PermissiveHostnameVerifier();

}
