/*
 * Cache key that combines a source key and a signature key. Both parts feed the digest and both
 * must match for equality, so two entries with the same source but different signatures stay
 * separate.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {
    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override // unnamed.CacheKey
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Order matters: the source is digested first, then the signature; swapping them yields a
        // different digest.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        // Equality needs both parts equal, which keeps it consistent with hashCode.
        return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // Example: source hash 2 and signature hash 5 give 2*31+5 = 67.
        return (this.sourceKey.hashCode() * 31) + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
