// Stand-in for the push network layer's Cancelable (anet.channel, Alibaba's accs/networksdk, not on
// Maven Central): a request or task that can be cancelled.
package anet.channel.request;

public interface Cancelable {
    void cancel();
}
