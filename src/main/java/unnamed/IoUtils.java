/*
 * Small static helpers for byte arrays, streams and file descriptors, together with nested
 * wrappers that keep calls to API 21 and API 23 platform methods inside classes marked with
 * @RequiresApi. The helpers do not share any state.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    /**
     * Writes two lowercase hex digits per byte, treating each byte as unsigned, so {0x0A,
     * (byte)0xFF} becomes "0aff". The builder is pre-sized to twice the array length, and a null
     * array throws.
     */
    public static String toHexString(byte[] byArray) {
        StringBuilder stringBuilder = new StringBuilder(byArray.length * 2);
        for (int i = 0; i < byArray.length; ++i) {
            stringBuilder.append(String.format("%02x", Byte.valueOf(byArray[i])));
        }
        return stringBuilder.toString();
    }

    /**
     * Closes through Os.close only on SDK 21 and above; on older versions it does nothing. Any
     * failure is swallowed.
     */
    public static void closeFileDescriptor(FileDescriptor fileDescriptor) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                FileDescriptorApi21.close(fileDescriptor);
            }
            catch (Exception ignored) {
            }
        }
    }

    /**
     * A null argument is ignored. Runtime exceptions are rethrown, while checked exceptions such
     * as IOException from close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        }
        catch (RuntimeException rethrown) {
            throw rethrown;
        }
        catch (Exception ignored) {
        }
    }

    /**
     * An int[] is widened element by element into a new long[]. A long[] is returned as the same
     * instance, and any other type, including null, yields null.
     */
    public static long[] toLongArray(Object object) {
        if (object instanceof int[]) {
            int[] nArray = (int[])object;
            long[] lArray = new long[nArray.length];
            for (int i = 0; i < nArray.length; ++i) {
                lArray[i] = nArray[i];
            }
            return lArray;
        }
        if (object instanceof long[]) {
            return (long[])object;
        }
        return null;
    }

    /**
     * Reads in 8192-byte chunks until read returns -1, writing each chunk as it arrives and
     * returning the total number of bytes copied.
     */
    public static int copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] byArray = new byte[8192];
        int totalBytes = 0;
        int n = 0;
        while (true) {
            if ((n = inputStream.read(byArray)) == -1) break;
            totalBytes += n;
            outputStream.write(byArray, 0, n);
        }
        return totalBytes;
    }

    /**
     * Each read must return exactly min(n, 8192) bytes. For n = 10000 it reads 8192 and then 1808.
     * If any read returns fewer bytes, the loop stops without writing that chunk and throws,
     * because n is still positive. When n is zero or negative, nothing is read and nothing is
     * thrown.
     */
    public static void copyExactly(InputStream inputStream, OutputStream outputStream, int n) throws IOException {
        int n2;
        byte[] byArray = new byte[8192];
        while (n > 0 && (n2 = inputStream.read(byArray, 0, Math.min(n, 8192))) == Math.min(n, 8192)) {
            n -= n2;
            outputStream.write(byArray, 0, n2);
        }
        if (n > 0) {
            throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
        }
    }

    /**
     * Returns false when either array is null or the prefix is longer than the data. An empty
     * prefix returns true.
     */
    public static boolean startsWith(byte[] byArray, byte[] byArray2) {
        if (byArray == null || byArray2 == null) {
            return false;
        }
        if (byArray.length < byArray2.length) {
            return false;
        }
        for (int i = 0; i < byArray2.length; ++i) {
            if (byArray[i] == byArray2[i]) continue;
            return false;
        }
        return true;
    }

    /**
     * Wrapper for the API 23 MediaMetadataRetriever.setDataSource(MediaDataSource); callers must
     * check the SDK level first.
     */
    @RequiresApi(value=23)
    public static class MediaDataSourceApi23 {
        @DoNotInline
        public static void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }

    @RequiresApi(value=21)
    public static class FileDescriptorApi21 {
        @DoNotInline
        public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }

        @DoNotInline
        public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }

        /**
         * Moves the descriptor's offset by l relative to the whence value n and returns the
         * resulting offset.
         */
        @DoNotInline
        public static long seek(FileDescriptor fileDescriptor, long l, int n) throws ErrnoException {
            return Os.lseek(fileDescriptor, l, n);
        }
    }
}
