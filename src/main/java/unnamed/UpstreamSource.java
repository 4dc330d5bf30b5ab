package unnamed;

/**
 * Where a ForwardingSubscriber hands each event it receives.
 */
public interface UpstreamSource {
    void accept(Event event);
}
