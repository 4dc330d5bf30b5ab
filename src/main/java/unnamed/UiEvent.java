package unnamed;

/**
 * One-off UI event; behaves as SingleLiveEvent.
 */
public class UiEvent<T> extends SingleLiveEvent<T> {
}
