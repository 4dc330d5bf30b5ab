package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base for operators that wrap exactly one upstream source, which subclasses subscribe to.
 */
public abstract class SourceObservable extends Observable {

    /** The upstream source. */
    public final ObservableSource source;

    /**
     * Constructor that wraps the upstream source.
     * @param source the source to wrap
     */
    public SourceObservable(ObservableSource source) {
        this.source = source;
    }

}
