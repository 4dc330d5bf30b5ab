package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.io.InputStream;

/**
 * Media resource that can be read through an {@link InputStream}.
 */
public interface MediaSource {

    /** Returns {@link LocalMedia}, a representation of selected media resources */
    LocalMedia getLocalMedia();

    /**
     * Opens an {@link InputStream} to access the resource.
     */
    InputStream open() throws IOException;

    /**
     * Returns the path of the resource.
     */
    String getPath();

    /**
     * Releases any held resources.
     */
    void close();
}
