// Stand-in for the push network layer's HttpUrl (anet.channel.util, Alibaba's networksdk, not on
// Maven Central): a parsed request URL. The app only holds and passes one, so the stand-in is that
// type alone.
package anet.channel.util;

public interface HttpUrl {
}
