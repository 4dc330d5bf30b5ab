package unnamed;

/**
 * Base for streaming codecs: subclasses write output into buffer through encode, and callers drain
 * it with read. readPos never passes writePos.
 */
public abstract class BufferedCodec {
    //region Constants

    /**
     * Byte used to pad output.
     */
    protected static final byte PAD = 61; // '='

    //endregion Constants

    //region Members

    /**
     * Buffer for streaming.
     */
    public byte[] buffer;

    /**
     * Position where next character should be read.
     */
    public int readPos;

    /**
     * Position where next character should be written
     */
    public int writePos;

    /**
     * Boolean flag to indicate the EOF has been reached.
     */
    public boolean eof;

    /**
     * Current position in the line.
     */
    public int currentLinePos;

    //endregion Members

    //region Abstract functions

    public abstract void encode(byte[] in, int inPos, int inAvail);
    /**
     * Tells whether a byte belongs to the subclass's alphabet; containsAlphabetOrPad depends on
     * it.
     */
    public abstract boolean isInAlphabet(byte octet);

    //endregion Abstract functions

    //region Constructors

    public BufferedCodec(final int decodeSize,
                         final int unencodedBlockSize,
                         final int encodedBlockSize,
                         final int chunkSeparatorLength) {
        if (encodedBlockSize > 0 && chunkSeparatorLength > 0) {
            // The result is not stored
            int blockRatio = encodedBlockSize / unencodedBlockSize;
        }
    }

    //endregion Constructors

    //region Output

    /**
     * Allocates the buffer with {@link BufferedCodec#getDefaultBufferSize()} bytes on the first call,
     * otherwise doubles its size and keeps its contents.
     */
    public final void expandBuffer() {
        byte[] old = buffer;
        // On first use the buffer is allocated and both positions restart at zero.
        if (old == null) {
            buffer = new byte[getDefaultBufferSize()];
            writePos = 0;
            readPos = 0;
            return;
        }
        // Contents keep their offsets, so readPos and writePos stay valid; e.g. 8192 bytes grow to
        // 16384.
        byte[] new1 = new byte[old.length << 1];
        System.arraycopy(old, 0, new1, 0, old.length);
        buffer = new1;
    }

    /**
     * Expands the buffer once if there are fewer than minBufferSize bytes free after {@link BufferedCodec#writePos}.
     *
     * @param minBufferSize number of bytes that should fit after the write position.
     */
    public void ensureBufferSize(final int minBufferSize) {
        byte[] localBuffer = buffer;
        if (localBuffer == null || localBuffer.length < writePos + minBufferSize) {
            expandBuffer();
        }
    }

    //endregion Output

    //region Decode
    /**
     * Returns the amount of bytes available for reading from the buffer.
     *
     * @return The amount of bytes available for reading
     */
    public int available() {
        // A null buffer means nothing is pending, either before any output or after read drained
        // it.
        return buffer != null ? writePos - readPos : 0;
    }
    /**
     * Reads from the buffer.
     *
     * @param b   destination buffer
     * @param off destination offset
     * @param len buffer length
     * @return length of bytes read
     */
    public int read(final byte[] b, int off, final int len) {
        if (buffer != null) {
            // Copies at most len bytes, fewer when less is buffered.
            int m = Math.min(this.available(), len);
            System.arraycopy(buffer, readPos, b, off, m);
            readPos += m;
            if (readPos >= writePos) {
                // Everything buffered has been read, so the buffer is freed.
                buffer = null;
            }

            return m;
        }
        // Without a buffer, -1 signals end of stream once eof is set; 0 means nothing is ready
        // yet.
        return eof ? -1 : 0;
    }

    /**
     * Converts a string to bytes and processes them.
     */
    public byte[] decodeString(final String pArray) {
        return processBytes(StringBytes.toBytes(pArray));
    }

    public int getDefaultBufferSize() {
        return 8192;
    }
    /**
     * Processes the given bytes and returns the result.
     *
     * @param in            byte[] to transform.
     * @return the processed bytes, or the input itself if it is null or empty
     */
    public byte[] processBytes(byte[] in) {
        // Clears state from an earlier call so the result holds only this input's output.
        reset();

        // Null or empty input is handed back unchanged, without encoding.
        if (in == null || in.length == 0) {
            return in;
        }

        // Call encode with the input
        encode(in, 0, in.length);

        // Trigger EOF
        encode(in, 0, -1);

        // readPos is zero after reset, so an array of writePos bytes takes all output in one read.
        byte[] result = new byte[writePos];
        read(result, 0, result.length);
        return result;
    }

    /**
     * Drops the buffer and resets all positions and the EOF flag.
     */
    public final void reset() {
        buffer = null;
        writePos = 0;
        readPos = 0;
        currentLinePos = 0;
        eof = false;
    }

    /**
     * Checks whether the array contains a padding byte or a byte of the alphabet.
     *
     * @param value bytes to check
     * @return true if at least one byte is the padding byte or in the alphabet
     */
    public boolean containsAlphabetOrPad(final byte[] value) {
        if (value == null) {
            return false;
        }
        for (final byte v : value) {
            if (PAD == v || isInAlphabet(v)) {
                return true;
            }
        }
        return false;
    }
    //endregion Decode
}
