/*
 * a returns true for every File and options, and b wraps the same File, unchanged, in a
 * SimpleResource, ignoring width, height and options.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import java.io.File;

public class FileModelLoader implements LoadedResourceDecoder<File, File> {

    @Override
    public boolean a(@NonNull File file, @NonNull Options options) {
        return true;
    }

    @Override
    public LoadedResource<File> b(@NonNull File file, int width, int height, @NonNull Options options) {
        return new SimpleResource(file);
    }
}
