/*
 * Holder grouping an ImageSource, an ImageDecoder, a String key and a Size; all four final fields
 * are set once by the constructor.
 */
package unnamed;

import android.util.Size;

public final class LoadRequestKey implements LoadConfig.CacheKey {
    public final ImageSource config;
    public final ImageDecoder source;
    public final String key;
    public final Size size;

    public LoadRequestKey(ImageSource config, String key, ImageDecoder source, Size size) {
        this.config = config;
        this.key = key;
        this.source = source;
        this.size = size;
    }
}
