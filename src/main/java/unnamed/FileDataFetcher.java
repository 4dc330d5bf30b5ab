/*
 * Wraps a File in Glide's ObjectKey and delegates hashing, equality and hashCode to it, so
 * instances for equal files name the same cache entry.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.security.MessageDigest;

/**
 * The cache key of the data read from a file: the file itself, through Glide's {@link ObjectKey}.
 */
public final class FileDataFetcher implements Key {
    public final ObjectKey key;

    public FileDataFetcher(@NonNull File file) {
        this.key = new ObjectKey(file);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Only another FileDataFetcher can be equal, never a bare ObjectKey over the same file.
        return o instanceof FileDataFetcher && key.equals(((FileDataFetcher) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "FileDataFetcher{" + key + '}';
    }
}
