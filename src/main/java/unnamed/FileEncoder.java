package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * An interface for writing data to a file.
 *
 * @param <T> The type of the data.
 */
public interface FileEncoder<T> {
    /**
     * Writes the given data to the given file.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);

}
