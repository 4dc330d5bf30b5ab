/*
 * Serves media bytes to the player from an asset file descriptor. The first read or size query
 * that needs the content copies the whole file into a byte array, which later reads slice. The
 * descriptor is kept until close, and closing does not drop the loaded bytes.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Media data read from an app resource or asset file descriptor. The whole file is read into
 * memory on the first read.
 */
public class AssetDataSource implements IMediaDataSource {
    private final AssetFileDescriptor descriptor;
    /**
     * Null until load runs; after that it holds the full file content.
     */
    private byte[] data;

    public AssetDataSource(AssetFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Opens an android.resource:// uri; null when it cannot be opened. */
    public static AssetDataSource fromUri(Context context, Uri uri) {
        try {
            AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            // A resolver that finds no provider for the uri returns null here, and that gives null
            // as well.
            return fd == null ? null : new AssetDataSource(fd);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        byte[] bytes = load();
        // A position at or past the end returns -1, the end-of-data signal.
        if (position >= bytes.length) {
            return -1;
        }
        // Copies only what remains: with 100 bytes, position 90 and size 32, count is 10. The cast
        // of position is in range because position is below the array length here.
        int count = (int) Math.min(size, bytes.length - position);
        System.arraycopy(bytes, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() throws IOException {
        long length = descriptor.getLength();
        // A descriptor of unknown length reports a negative value, so the size then comes from the
        // loaded bytes.
        return length >= 0 ? length : load().length;
    }

    @Override
    public void close() throws IOException {
        descriptor.close();
    }

    /**
     * Synchronized so that two threads reading first at the same time do not both copy the file,
     * and the second one sees the cached array.
     */
    private synchronized byte[] load() throws IOException {
        if (data == null) {
            try (InputStream in = descriptor.createInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                }
                data = out.toByteArray();
            }
        }
        return data;
    }
}
