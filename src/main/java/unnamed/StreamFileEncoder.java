/*
 * Streams an InputStream to a file through a reusable 64 KiB buffer borrowed from a CacheManager,
 * and reports whether the full copy and close succeeded. The buffer is returned to the cache in
 * every outcome.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements FileEncoder<InputStream> {
    
    private final CacheManager cacheManager;
    
    public StreamFileEncoder(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }
    
    
    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        // Borrows a 65536-byte array from the cache, or a new one if none is pooled, so repeated
        // writes need not allocate a fresh buffer.
        byte[] buffer = this.cacheManager.getOrDefault(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        
        try {
            
            try {
                
                os = new FileOutputStream(file);
                
                int read;
                // read returns -1 only at end of stream, and only the first read bytes of the
                // buffer are written, so a short final read such as 1000 bytes writes exactly
                // 1000.
                while ((read = data.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                
                // Closed inside the try so that a failure while flushing on close also leaves
                // success false. The close in the finally block is then a repeat, which
                // FileOutputStream allows.
                os.close();
                success = true;
            } catch (IOException e) {
                Log.isLoggable("StreamEncoder", Log.DEBUG);
            }
            
        } finally {
            
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            
            // Returned to the cache on success and on failure alike. The buffer must not be used
            // after this call.
            this.cacheManager.put(buffer);
            
        }
        
        return success;
    }
    
}
