/*
 * Buffers bytes in an array borrowed from a CacheManager pool and passes them to a wrapped stream
 * in chunks. Bytes sit in buf from index 0 up to count, and flushIfFull hands them to out as soon
 * as the array is full. Large writes skip the buffer when nothing is pending. close flushes,
 * closes the wrapped stream and then returns the array to the pool, leaving buf null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedOutputStream extends OutputStream {
    @NonNull
    public final OutputStream out;

    public byte[] buf;

    public CacheManager pool;

    /**
     * Number of pending bytes in buf, from 0 to buf.length; flushBuffer resets it to 0.
     */
    public int count;

    public BufferedOutputStream(@NonNull OutputStream out, @NonNull CacheManager bytePool) {
        // The default buffer is 65536 bytes.
        this(out, bytePool, 65536);
    }

    @VisibleForTesting
    public BufferedOutputStream(@NonNull OutputStream out, CacheManager bytePool, int bufferSize) {
        this.out = out;
        this.pool = bytePool;
        // The array is taken from the pool here, and releaseBuffer puts it back.
        buf = bytePool.getOrDefault(bufferSize, byte[].class);
    }

    /**
     * Writes the pending bytes to out without flushing out itself; does nothing when count is 0.
     */
    public final void flushBuffer() throws IOException  {
        if (count > 0) {
            out.write(buf, 0, count);
            count = 0;
        }
    }

    /**
     * Flush and close the stream and return the backing {@code byte[]} to the pool. This stream is
     * not usable after release is called.
     */
    @Override
    public void close() throws IOException  {
        try {
            flush();
        } finally {
            out.close();
        }

        // Reached only when flush and out.close both finish without throwing.
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException  {
        flushBuffer();
        out.flush();
    }

    public final void flushIfFull() throws IOException  {
        if (count == buf.length) {
            flushBuffer();
        }
    }

    public final void releaseBuffer() {
        // The null check makes a second release do nothing, so the array goes back to the pool at
        // most once.
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    @Override
    public void write(int oneByte) throws IOException  {
        // There is always room here, because each write empties buf as soon as it fills.
        buf[count++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(@NonNull byte[] buffer) throws IOException  {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int length) throws IOException  {
        int writtenSoFar = 0;
        do {
            int remainingLength = length - writtenSoFar;
            int currentOffset = offset + writtenSoFar;
            int lengthAvailable = buf.length - count;
            // Large writes go straight to the wrapped stream when nothing is buffered.
            if (count == 0 && remainingLength >= buf.length) {
                out.write(buffer, currentOffset, remainingLength);
                return;
            } else {
                int length2 = Math.min(remainingLength, lengthAvailable);
                System.arraycopy(buffer, currentOffset, buf, count, length2);
                count += length2;
                writtenSoFar += length2;
            }
            // Emptying a full buffer here lets the next pass start from count 0.
            flushIfFull();
        } while (writtenSoFar < length);
    }
}
