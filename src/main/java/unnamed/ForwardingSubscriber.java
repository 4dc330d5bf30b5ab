package unnamed;

/**
 * A {@link BaseObserver} that passes each event on to an {@link UpstreamSource}.
 */
public final class ForwardingSubscriber extends BaseObserver {
    public final UpstreamSource upstream;

    /**
     * Construct a new ForwardingSubscriber which forwards to an
     * {@link UpstreamSource}.
     * @param upstream the {@link UpstreamSource}
     */
    public ForwardingSubscriber(final UpstreamSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void onEvent(final Event event) {
        // Each event goes to upstream unchanged on the calling thread; a null upstream throws
        // here.
        upstream.accept(event);
    }
}
