package unnamed;

/**
 * A sink that buffers what is written to it and hands it on in segments.
 */
public interface BufferedByteSink extends ByteSink {
}
