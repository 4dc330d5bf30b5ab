package unnamed;

import java.security.cert.X509Certificate;

/**
 * Finds, among trusted certificates, the one that issued and signed a certificate.
 */
public interface TrustAnchorFinder {
    /**
     * Returns the trusted certificate that signed {@code cert}, or null if none did.
     */
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
