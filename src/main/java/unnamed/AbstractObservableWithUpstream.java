package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable of U built on one upstream source of T, which subclasses subscribe to.
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {

    public final ObservableSource<T> source;

    public AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
