/*
 * Answers cache questions for four fixed strategies: whether raw data is cacheable, whether
 * resources are cacheable, whether a data source is cached from, and whether a decode is
 * cacheable. Callers pick one of the constants and query it; none holds state. NONE answers false
 * to every question. DATA and ALL cache both kinds and cache from REMOTE only. They differ in
 * which decodes they cache. RESOURCE caches data but not resources, and it never caches decodes.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {

  public static final CacheStrategy NONE = new CacheStrategy() {
    @Override
    public boolean isDataCacheable() {
      return false;
    }

    @Override
    public boolean isResourceCacheable() {
      return false;
    }

    @Override
    public boolean isCachedFrom(DataSource dataSource) {
      return false;
    }

    @Override
    public boolean isDecodedCacheable(boolean responseFromCache,
      DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }
  };

  public static final CacheStrategy DATA = new CacheStrategy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return true;
    }

    @Override
    public boolean isCachedFrom(DataSource dataSource) {
      // Only REMOTE sources qualify; every other source gives false.
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isDecodedCacheable(boolean responseFromCache,
      DataSource dataSource, EncodeStrategy encodeStrategy) {
      // && binds tighter than ||, so a LOCAL source counts whatever responseFromCache is.
      // DATA_DISK_CACHE counts only when responseFromCache is true. In both cases encodeStrategy
      // must be TRANSFORMED, so LOCAL with any other strategy gives false.
      return (responseFromCache && dataSource == DataSource.DATA_DISK_CACHE
        || dataSource == DataSource.LOCAL)
        && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }
  };

  public static final CacheStrategy RESOURCE = new CacheStrategy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return false;
    }

    @Override
    public boolean isCachedFrom(DataSource dataSource) {
      // True for every source except DATA_DISK_CACHE and MEMORY_CACHE, a null source included.
      return dataSource != DataSource.DATA_DISK_CACHE
        && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean isDecodedCacheable(boolean responseFromCache,
      DataSource dataSource, EncodeStrategy encodeStrategy) {
      return false;
    }
  };

  public static final CacheStrategy ALL = new CacheStrategy() {
    @Override
    public boolean isDataCacheable() {
      return true;
    }

    @Override
    public boolean isResourceCacheable() {
      return true;
    }

    @Override
    public boolean isCachedFrom(DataSource dataSource) {
      return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean isDecodedCacheable(boolean responseFromCache,
      DataSource dataSource, EncodeStrategy encodeStrategy) {
      // Ignores responseFromCache and encodeStrategy: every source except RESOURCE_DISK_CACHE and
      // MEMORY_CACHE gives true.
      return dataSource != DataSource.RESOURCE_DISK_CACHE
        && dataSource != DataSource.MEMORY_CACHE;
    }
  };

  public abstract boolean isDataCacheable();

  public abstract boolean isResourceCacheable();

  public abstract boolean isCachedFrom(DataSource dataSource);

  /** Returns {@code true} if this {@link CacheStrategy} caches decodes. */
  public abstract boolean isDecodedCacheable(boolean responseFromCache,
    DataSource dataSource, EncodeStrategy encodeStrategy);
}
