/*
 * Contract for cache keys: each writes its identity into a MessageDigest and must define equals
 * and hashCode, since keys are used for map lookups.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
	Charset CHARSET = Charset.forName("UTF-8");

	void updateDigest(@NonNull MessageDigest digest);

	@Override
	boolean equals(Object o);

	@Override
	int hashCode();
}
