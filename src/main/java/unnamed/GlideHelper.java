package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;

import java.util.List;
import java.util.Map;

/**
 * Glide's entry point under the name the screens use: with(...) gives the request manager bound
 * to that context's or fragment's lifecycle, and load(model) a {@link GlideRequestBuilder};
 * get(context) is the Glide instance. ImageLoaderBuilder makes one from its parts: the parts that
 * Glide's public builder takes (disk cache, thread pools, bitmap pool, log level, default request
 * options, request listeners) set up Glide, and the new instance loads for the application. Glide's
 * builder takes none of the others (memory cache, array pool, connectivity monitors, request
 * manager retriever, transition options, config are the app's own types), so Glide makes its own.
 */
public class GlideHelper {

    private final RequestManager requests;

    private GlideHelper(RequestManager requests) {
        this.requests = requests;
    }

    public GlideHelper(@NonNull Context context, Engine engine, MemoryCache memoryCache,
            BitmapPool bitmapPool, CacheManager arrayPool,
            RequestManagerRetriever requestManagerRetriever,
            ConnectivityMonitorFactory connectivityMonitorFactory, int logLevel,
            @NonNull RequestOptionsFactory defaultRequestOptionsFactory,
            @NonNull Map<Class<?>, TranscoderFactory<?, ?>> defaultTransitionOptions,
            @NonNull List<RequestListener<Object>> defaultRequestListeners,
            MemoryCacheConfig config) {
        GlideBuilder builder = new GlideBuilder()
                .setDiskCache(engine.diskCacheFactory)
                .setDiskCacheExecutor(engine.diskCacheExecutor.executor)
                .setSourceExecutor(engine.sourceExecutor.executor)
                .setAnimationExecutor(engine.animationExecutor.executor)
                .setLogRequestOrigins(engine.isLoggingEnabled)
                .setBitmapPool(bitmapPool)
                .setLogLevel(logLevel)
                .setDefaultRequestOptions(defaultRequestOptionsFactory);
        for (RequestListener<Object> listener : defaultRequestListeners) {
            builder.addGlobalRequestListener(listener);
        }
        Glide.init(context, builder);
        this.requests = Glide.with(context.getApplicationContext());
    }

    public static GlideHelper with(@NonNull Context context) {
        return new GlideHelper(Glide.with(context));
    }

    public static GlideHelper with(@NonNull Fragment fragment) {
        return new GlideHelper(Glide.with(fragment));
    }

    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    public GlideRequestBuilder load(Object model) {
        return new GlideRequestBuilder(requests.load(model));
    }

    /**
     * Makes the default request options (Glide's RequestOptionsFactory).
     */
    public interface RequestOptionsFactory extends Glide.RequestOptionsFactory {
    }
}
