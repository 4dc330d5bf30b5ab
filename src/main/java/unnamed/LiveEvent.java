package unnamed;

/**
 * One-off UI event; behaves as SingleLiveEvent.
 */
public class LiveEvent<T> extends SingleLiveEvent<T> {
}
