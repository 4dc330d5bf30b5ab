package unnamed;

/**
 * One-off UI event; behaves as SingleLiveEvent.
 */
public class SingleEvent<T> extends SingleLiveEvent<T> {
}
