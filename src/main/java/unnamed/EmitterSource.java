/*
 * Source that pushes values of type T into an RxJava Emitter and may throw.
 */
package unnamed;

import io.reactivex.Emitter;

public interface EmitterSource<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
