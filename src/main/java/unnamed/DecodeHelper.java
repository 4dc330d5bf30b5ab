package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.util.List;

/**
 * What a generator needs to know about the request it loads for: its keys, size, options and
 * priority, the disk cache and the loaders that read cached files.
 */
public interface DecodeHelper<Transcode> {

    /** The files written for earlier loads, by key. */
    interface DiskCache {
        @Nullable
        File get(CacheKey key);
    }

    List<CacheKey> getCacheKeys();

    CacheKey getSignature();

    DiskCache getDiskCache();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    int getWidth();

    int getHeight();

    Options getOptions();

    boolean hasLoadPath(Class<?> dataClass);

    TaskPriority getPriority();
}
