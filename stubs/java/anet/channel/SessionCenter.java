// Stand-in for the push network layer's SessionCenter (anet.channel, Alibaba's networksdk, not on
// Maven Central): where sessions to hosts are looked up. Push is not rebuilt and no long-lived
// session is ever opened, so get finds none within any timeout and answers null, as the SDK does
// when no session comes up in time.
package anet.channel;

import anet.channel.util.HttpUrl;

public class SessionCenter {

    /**
     * The session to the url's host of the given type (anet.channel.entity.c), waiting at most
     * timeoutMs; null when there is none.
     */
    public Session get(HttpUrl url, int type, long timeoutMs) {
        return null;
    }
}
