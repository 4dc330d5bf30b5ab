/*
 * Moves bytes from a segmented buffer into an output stream, checking the timeout before each
 * chunk; flush and close pass straight through.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements DataStream {

    public final OutputStream out;
    public final SinkTimeout timeout;

    public OutputStreamSink(OutputStream out, SinkTimeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        // Validates byteCount against the buffer size before anything is written.
        BufferChecks.checkOffsetAndCount(buffer.size(), 0L, byteCount);

        while (byteCount > 0L) {
            this.timeout.throwIfReached();
            BufferSegment segment = buffer.head;
            // Writes at most the head segment's readable bytes: asking for 5000 with 2000 readable
            // writes 2000, then loops for the rest.
            int toCopy = (int) Math.min(byteCount, (long) (segment.limit - segment.pos));
            out.write(segment.data, segment.pos, toCopy);
            segment.pos += toCopy;
            byteCount -= (long) toCopy;
            // shrink the buffer's size by the bytes just written
            buffer.j0(buffer.size() - (long) toCopy);
            // Emptied head segments are unlinked and pooled, so the next pass starts at the
            // following segment.
            if (segment.pos == segment.limit) {
                buffer.head = segment.pop();
                SegmentPool.recycle(segment);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public SinkTimeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "sink(" + out + ")";
    }
}
