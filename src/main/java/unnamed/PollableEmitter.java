/*
 * Fused source whose poll() hands back one element of type T, declared without checked exceptions.
 */
package unnamed;

public interface PollableEmitter<T> extends FusedSource<T> {
    @Override
    T poll();
}
