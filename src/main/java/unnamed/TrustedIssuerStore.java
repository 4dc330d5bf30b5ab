/*
 * Indexes CA certificates by subject name, then finds for a given certificate a CA whose subject
 * equals that certificate's issuer and whose public key verifies its signature. Equality and
 * hashing depend only on that index.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerStore implements TrustAnchorFinder {

    public final Map<X500Principal, Set<X509Certificate>> issuerCertificates;

    /**
     * 构造信任证书发行者集合。
     * @param caCerts CA 证书数组
     */
    public TrustedIssuerStore(X509Certificate... caCerts) {
        // Linked collections keep candidates in the order they were passed, so findTrustedIssuer
        // tries them in that order. Equal certificates collapse into one set entry.
        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> certs = map.get(subject);
            if (certs == null) map.put(subject, certs = new LinkedHashSet<>());
            certs.add(caCert);
        }
        issuerCertificates = map;
    }

    @Override
    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> certs = issuerCertificates.get(issuer);
        // Each CA with a matching name is tried in turn. Any verify exception moves on to the next
        // candidate, and the method returns null when no name matches or no signature verifies.
        if (certs != null) {
            for (X509Certificate caCert : certs) {
                try {
                    cert.verify(caCert.getPublicKey());
                    return caCert;
                } catch (Exception ignored) {
                }
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this
                || obj instanceof TrustedIssuerStore
                && ArgChecks.areEqual(((TrustedIssuerStore) obj).issuerCertificates, this.issuerCertificates);
    }

    @Override
    public int hashCode() {
        return issuerCertificates.hashCode();
    }
}
