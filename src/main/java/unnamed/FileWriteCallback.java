/*
 * Single callback that receives a ready File, a writer string and a size.
 */
package unnamed;

import java.io.File;

public interface FileWriteCallback {
    void onFileReady(File file, String writer, int writeSize);
}
