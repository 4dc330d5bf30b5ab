/*
 * Looks up each source key's data in the disk cache under the helper's signature. It starts a
 * fetch from the first model loader that can handle the cached file and reports the result to cb
 * as disk-cache data. startNext keeps its place in both the key list and the current file's loader
 * list, so calling it again moves on to the next loader or key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * Generates data fetchers from cached resource data.
 */
public class DataCacheGenerator implements DataFetcherGenerator,
    DataFetcher.DataCallback<Object> {

  public final List<CacheKey> sourceKeys;
  public final DecodeHelper<?> helper;
  public final FetcherReadyCallback cb;

  /**
   * Starts one below zero because startNext increments before reading, which makes the first key
   * index 0.
   */
  public int sourceKeyIndex = - 1;

  public CacheKey sourceKey;

  public List<ModelLoader<File, ?>> modelLoaders;

  public int modelLoaderIndex;

  public volatile ModelLoader.LoadData<?> loadData;

  public File cacheFile;

  public DataCacheGenerator(DecodeHelper<?> helper,
      FetcherReadyCallback cb) {
    this(helper.getCacheKeys(), helper, cb);
  }

  public DataCacheGenerator(List<CacheKey> cacheKeys, DecodeHelper<?> helper,
      FetcherReadyCallback cb) {
    this.sourceKeys = cacheKeys;
    this.helper = helper;
    this.cb = cb;
  }

  @Override
  public boolean startNext() {
    TraceHelper.beginSection("DataCacheGenerator.startNext");
    try {
      // Skips keys with no cached file. For example, if keys 0 and 1 miss and key 2 hits, the
      // loaders for key 2's file are used.
      while (modelLoaders == null || !hasNextModelLoader()) {
        sourceKeyIndex++;
        if (sourceKeyIndex >= sourceKeys.size()) {
          return false;
        }

        CacheKey sourceId = sourceKeys.get(sourceKeyIndex);
        DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
        cacheFile = helper.getDiskCache().get(originalKey);
        if (cacheFile != null) {
          this.sourceKey = sourceId;
          modelLoaders = helper.getModelLoaders(cacheFile);
          modelLoaderIndex = 0;
        }
      }

      loadData = null;
      boolean started = false;
      // A loader counts only if it builds load data and the helper has a load path for the
      // fetcher's data class.
      while (!started && hasNextModelLoader()) {
        ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
        loadData =
            modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(),
                helper.getOptions());
        if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
          started = true;
          loadData.fetcher.loadData(helper.getPriority(), this);
        }
      }

      return started;
    } finally {
      TraceHelper.endSection();
    }
  }

  public final boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // Copied to a local because loadData is volatile and may change between the null check and the
    // call.
    ModelLoader.LoadData<?> local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
  }

  @Override
  public void onLoadFailed(@NonNull Exception e) {
    cb.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
  }
}
