// Stand-in for the push network layer's Session (anet.channel, Alibaba's networksdk, not on Maven
// Central): a connection to a host that requests go over. The app only holds and passes one, so the
// stand-in is that type alone.
package anet.channel;

public interface Session {
}
