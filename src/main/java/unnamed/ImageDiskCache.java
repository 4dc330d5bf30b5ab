/*
 * Supplies Glide's DiskLruCacheFactory with a cache directory inside the app's internal cache dir,
 * which is looked up each time the factory asks for it rather than at construction.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
  public ImageDiskCache(Context context) {
    // Defaults to the subdirectory "image_manager_disk_cache" and 262144000 bytes, which is 250 ×
    // 1024 × 1024, i.e. 250 MiB.
    this(context, "image_manager_disk_cache", 262144000L);
  }

  public ImageDiskCache(final Context context, final String directoryName, long diskCacheSize) {
    super(
        new DiskLruCacheFactory.CacheDirectoryGetter() {
          @Override
          public File getCacheDirectory() {
            File cacheDirectory = context.getCacheDir();
            // With no cache dir available, null goes back to the factory instead of a File.
            if (cacheDirectory == null) {
              return null;
            }
            // A null directoryName puts the cache directly in the cache root, not in a
            // subdirectory.
            if (directoryName != null) {
              return new File(cacheDirectory, directoryName);
            }
            return cacheDirectory;
          }
        },
        diskCacheSize);
  }
}
