/*
 * An iterable of elements that can also return one chunk of them by index.
 */
package unnamed;

public interface ChunkSource<T> extends ElementIterable<T> {
    ElementIterable<T> getChunk(int index);
}
