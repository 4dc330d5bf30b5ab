package unnamed;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.util.HttpUrl;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One request of the push SDK's network layer, which a ConnectTask sends: its context holds the
 * request's config and the callback its answer goes to. The stand-in sessions of anet carry no
 * traffic of their own (the SDK's long links are not rebuilt), so the request goes out as a plain
 * HTTP call through OkHttp, whichever session was found.
 */
public final class ConnectionManager {

    public final OkHttpClient client;

    public final RequestContext context;

    public ConnectionManager(OkHttpClient client, RequestContext context) {
        this.client = client;
        this.context = context;
    }

    /**
     * The session found, or, when there is none and a fallback is allowed, the fallback host's.
     */
    public static Session getSessionOrFallback(ConnectionManager owner, Session session,
            SessionCenter center, HttpUrl fallbackUrl, boolean allowFallback) {
        if (session == null && allowFallback && fallbackUrl != null) {
            return center.get(fallbackUrl, c.a, 3000L);
        }
        return session;
    }

    /**
     * Sends the request; its answer or failure goes to the context's callback.
     */
    public static void sendRequest(ConnectionManager owner, Session session, Request request) {
        owner.client.newCall(request).enqueue(owner.context.callback);
    }

    /**
     * A request's config and the callback that takes its answer.
     */
    public static final class RequestContext {
        public final RequestConfig config;

        public final Callback callback;

        public RequestContext(RequestConfig config, Callback callback) {
            this.config = config;
            this.callback = callback;
        }
    }

    /**
     * The request to send.
     */
    public static final class RequestConfig {
        private final Request request;

        public RequestConfig(Request request) {
            this.request = request;
        }

        public Request getRequest() {
            return request;
        }
    }
}
