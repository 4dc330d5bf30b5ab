/*
 * Decodes one kind of data into the requested class in three steps. decodeResource tries each
 * decoder on freshly rewound data until one gives a result, the callback may replace that result,
 * and the transcoder converts it. When every decoder fails or none handles the data, a
 * GlideException carrying each collected cause is thrown. The errors list can come from a shared
 * pool and is returned to it on every exit.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One way from data to the requested class: the first of Glide's {@link ResourceDecoder}s that
 * handles the data decodes it, the callback may transform the result, and the
 * {@link ResourceTranscoder} converts it.
 */
public class DecodePath<DataType, ResourceType, Transcode> {
    public final Class<DataType> dataClass;
    public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    public final ResourceTranscoder<ResourceType, Transcode> transcoder;
    @Nullable
    public final Pools.Pool<List<Throwable>> listPool;
    /**
     * Built once per path, e.g. "Failed DecodePath{InputStream->Bitmap->Drawable}", and used as
     * the message of each failure.
     */
    public final String failureMessage;

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
            ResourceTranscoder<ResourceType, Transcode> transcoder,
            @Nullable Pools.Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
        failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->"
                + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    /**
     * A GlideException from decodeResource propagates at once, so the callback and transcoder only
     * ever see a decoded resource.
     */
    public Resource<Transcode> decode(DataRewinder<DataType> rewinder, int width, int height,
            @NonNull Options options, DecodeCallback<ResourceType> callback)
            throws GlideException {
        Resource<ResourceType> decoded = decodeResource(rewinder, width, height, options);
        Resource<ResourceType> transformed = callback.onResourceDecoded(decoded);
        return transcoder.transcode(transformed, options);
    }

    @NonNull
    public final Resource<ResourceType> decodeResource(DataRewinder<DataType> rewinder, int width,
            int height, @NonNull Options options) throws GlideException {
        // The pool may be absent or may hand back nothing, so a fresh list is the fallback in both
        // cases.
        List<Throwable> exceptions = listPool == null ? null : listPool.acquire();
        if (exceptions == null) {
            exceptions = new ArrayList<>();
        }
        try {
            Resource<ResourceType> result = null;
            // The data is rewound for every decoder, so each one reads it from the start.
            for (int i = 0, size = decoders.size(); i < size && result == null; i++) {
                ResourceDecoder<DataType, ResourceType> decoder = decoders.get(i);
                try {
                    // A second rewind is needed because handles() may have read some of the data,
                    // and decode must start from the first byte.
                    DataType data = rewinder.rewindAndGet();
                    if (decoder.handles(data, options)) {
                        data = rewinder.rewindAndGet();
                        result = decoder.decode(data, width, height, options);
                    }
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    exceptions.add(e);
                }
            }
            if (result == null) {
                // The causes are copied because the finally block clears the pooled list before
                // releasing it.
                throw new GlideException(failureMessage, new ArrayList<>(exceptions));
            }
            return result;
        } finally {
            // Cleared before release so the next user of the pool gets an empty list; without a
            // pool the list is simply left behind.
            if (listPool != null) {
                exceptions.clear();
                listPool.release(exceptions);
            }
        }
    }

    @Override
    public String toString() {
        return "DecodePath{dataClass=" + dataClass + ", decoders=" + decoders + ", transcoder="
                + transcoder + '}';
    }

    /** Gets each decoded resource before it is transcoded, and returns the one to keep. */
    public interface DecodeCallback<ResourceType> {
        @NonNull
        Resource<ResourceType> onResourceDecoded(@NonNull Resource<ResourceType> resource);
    }
}
