/*
 * Assembles the image-loading runtime: build2 fills every component the caller left null with a
 * default, then hands them all to a new GlideHelper. Defaults are created in dependency order,
 * since the bitmap pool, array pool and memory cache take their sizes from the
 * MemorySizeCalculator and the Engine takes the memory cache, disk cache factory and executors.
 * Components a caller set beforehand through the public fields are kept as given, and the
 * filled-in values stay on the builder after the call.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
  /**
   * Passed to GlideHelper as is; build2 neither fills nor changes it.
   */
  public final Map<Class<?>, TranscoderFactory<?, ?>> transcoders =
      new ArrayMap<>();
  public final MemoryCacheConfig.Builder memoryCacheBuilder =
      new MemoryCacheConfig.Builder();
  /**
   * The default factory hands out a fresh, empty RequestOptions on each build call.
   */
  public GlideHelper.RequestOptionsFactory requestOptionsFactory =
      new GlideHelper.RequestOptionsFactory() {
        @NonNull
        @Override
        public RequestOptions build() {
          return new RequestOptions();
        }
      };
  public TaskExecutor sourceExecutor;
  public TaskExecutor diskCacheExecutor;
  public TaskExecutor animationExecutor;

  public MemorySizeCalculator calculator;
  public ConnectivityMonitorFactory connectivityMonitorFactory;
  public BitmapPool bitmapPool;
  public CacheManager arrayPool;
  public MemoryCache memoryCache;
  public DiskCache.Factory diskCacheFactory;
  public Engine engine;

  @Nullable
  public List<RequestListener<Object>> defaultRequestListeners;

  public boolean isLoggingEnabled;

  public int logLevel = Log.INFO;

  @Nullable public RequestManagerRetriever.Factory requestManagerFactory;

  /**
   * May be left null; the value, null or not, goes straight into the RequestManagerRetriever that
   * build2 creates.
   */
  public void setRequestManagerFactory(@Nullable RequestManagerRetriever.Factory factory) {
    requestManagerFactory = factory;
  }

  @NonNull
  public GlideHelper build2(@NonNull Context context) {
    if (sourceExecutor == null) {
      sourceExecutor = TaskExecutor.newSourceExecutor();
    }

    if (diskCacheExecutor == null) {
      diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
    }

    if (animationExecutor == null) {
      animationExecutor = TaskExecutor.newAnimationExecutor();
    }


    // Must be resolved before the pools and memory cache below, which all read their sizes from
    // it.
    if (calculator == null) {
      calculator = new MemorySizeCalculator.Builder(context).build();
    }

    if (connectivityMonitorFactory == null) {
      connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
    }

    if (bitmapPool == null) {
      int size = calculator.getBitmapPoolSize();
      // A zero or negative pool size from the calculator selects the no-op pool instead of an LRU
      // pool.
      if (size > 0) {
        bitmapPool = new LruBitmapPool(size);
      } else {
        bitmapPool = new NoopBitmapPool();
      }
    }

    if (arrayPool == null) {
      arrayPool = new ArrayPool(calculator.getArrayPoolSizeInBytes());
    }

    if (memoryCache == null) {
      memoryCache = new LruMemoryCache(calculator.getMemoryCacheSize());
    }

    if (diskCacheFactory == null) {
      diskCacheFactory = new ImageDiskCache(context
          );
    }

    // Built after the other components because it needs the memory cache, disk cache factory and
    // all three executors already set; a new unlimited source executor is created for each Engine
    // made here.
    if (engine == null) {
      engine =
          new Engine(
              memoryCache,
              diskCacheFactory,
              diskCacheExecutor,
              sourceExecutor,
              TaskExecutor.newUnlimitedSourceExecutor(),
              animationExecutor,
              isLoggingEnabled);
    }

    // Null becomes an empty list; a given list is wrapped as a read-only view, so a second build2
    // call wraps the already wrapped list again.
    if (defaultRequestListeners == null) {
      defaultRequestListeners = Collections.emptyList();
    } else {
      defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
    }

    MemoryCacheConfig memoryCacheConfig = memoryCacheBuilder.build();

    RequestManagerRetriever requestManagerRetriever =
        new RequestManagerRetriever(requestManagerFactory, memoryCacheConfig);

    return new GlideHelper(
        context,
        engine,
        memoryCache,
        bitmapPool,
        arrayPool,
        requestManagerRetriever,
        connectivityMonitorFactory,
        logLevel,
        requestOptionsFactory,
        transcoders,
        defaultRequestListeners,
        memoryCacheConfig
        );
  }


  public static final class LoggerBuilder {}

  public static final class ExecutorBuilder {}

  public static final class ThreadPoolBuilder {}

  public static final class CacheBuilder {
  }
}
