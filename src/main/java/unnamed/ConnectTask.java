/*
 * Runnable that looks up a session for a URL through SessionCenter, records how long the lookup
 * took and whether it gave a session, then hands the result to ConnectionManager.
 * ConnectionManager then either keeps that session or resolves a fallback from the stored fallback
 * URL and flag, and sends the request from the owner's context config over the chosen session.
 */
package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

/**
 * 链接子任务
 */
public class ConnectTask implements Runnable {
    public final ConnectionManager owner;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final HttpUrl fallbackUrl;
    public final boolean allowFallback;
    public final RequestStatistic statistic;

    public ConnectTask(ConnectionManager owner, SessionCenter center, HttpUrl url, RequestStatistic statistic, HttpUrl fallbackUrl, boolean allowFallback) {
        this.owner = owner;
        this.sessionCenter = center;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.allowFallback = allowFallback;
    }

    @Override
    public void run() {
        long waitConn = System.currentTimeMillis();
        // The lookup is given the constant c.a and a 3000L limit; it may return null.
        Session session = this.sessionCenter.get(this.url, c.a, 3000L);
        // connWaitTime records the elapsed milliseconds of the lookup whether or not a session was
        // found.
        this.statistic.connWaitTime = (System.currentTimeMillis() - waitConn);

        // Record whether a SPDY session was obtained, then send the request over the resolved session.
        this.statistic.spdyRequestSend = (session != null);
        // The null-or-not result is passed on as is; choosing between it and fallbackUrl happens
        // inside this static helper, which also receives the owner.
        Session session2 = ConnectionManager.getSessionOrFallback(owner, session, this.sessionCenter, this.fallbackUrl, this.allowFallback);
        // The request is taken from the owner's context config at send time, not captured when the
        // task was built.
        ConnectionManager.sendRequest(owner, session2, owner.context.config.getRequest());
    }
}
