package unnamed;

/**
 * One-off UI event; behaves as SingleLiveEvent.
 */
public class OneShotLiveEvent<T> extends SingleLiveEvent<T> {
}
