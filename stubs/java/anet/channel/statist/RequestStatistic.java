// Stand-in for the push network layer's RequestStatistic (anet.channel.statist, Alibaba's
// networksdk, not on Maven Central): what a request records about itself; here the time it waited
// for a session and whether it went over a long-lived (SPDY) one.
package anet.channel.statist;

public class RequestStatistic {
    /** Milliseconds spent waiting for a session. */
    public long connWaitTime;

    /** Whether the request was sent over a long-lived session. */
    public boolean spdyRequestSend;
}
