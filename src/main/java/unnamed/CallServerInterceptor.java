/*
 * Sends one HTTP request through an exchange and builds the response from it. intercept takes the
 * ExchangeChain's exchange and request, and passes the request to exchange.t. It writes the body
 * only when the method allows one and a body exists, and holds it back for an "Expect:
 * 100-continue" header. It then reads a response builder, stamps it with the request and with send
 * and receive times, and skips one interim 100 response. It attaches the body, or HttpConstants.c
 * for a WebSocket 101. It calls exchange.m on "Connection: close" and rejects a 204 or 205 that
 * declares a positive Content-Length.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.internal.http.HttpMethod;

/**
 * Holds no per-call state besides the WebSocket flag, so one instance can serve every call.
 */
public final class CallServerInterceptor implements HttpInterceptor {
    /**
     * The constructor's forWebSocket value; intercept reads it only to pick the body of a 101
     * response.
     */
    public final boolean a;

    public CallServerInterceptor(boolean forWebSocket) {
        this.a = forWebSocket;
    }

    @Override
    public HttpCallResponse intercept(HttpInterceptor.a chain) throws IOException {
        // Any chain that is not an ExchangeChain makes this cast throw ClassCastException.
        ExchangeChain realChain = (ExchangeChain) chain;
        HttpExchange exchange = realChain.g();
        // Kotlin's checkNotNull throws NullPointerException when the chain has no exchange.
        Intrinsics.checkNotNull(exchange);
        HttpCallRequest request = realChain.i();
        HttpRequestBody requestBody = request.a();
        // Taken before exchange.t(request), so the stamped send time comes before anything is
        // written.
        long sentRequestMillis = System.currentTimeMillis();
        exchange.t(request);
        // okhttp's permitsRequestBody is false for GET and HEAD, so their bodies are never
        // written.
        boolean permitsBody = HttpMethod.permitsRequestBody(request.h());
        HttpCallResponse.a responseBuilder;
        // Each path calls exchange.r() exactly once: right after p(true) in the Expect branch,
        // otherwise after the first p(false) below.
        boolean invokeStartEvent;
        if (permitsBody && requestBody != null) {
            // With "Expect: 100-continue" the body is only sent after the interim response.
            if (StringsKt.equals("100-continue", request.d("Expect"), true)) {
                exchange.f();
                responseBuilder = exchange.p(true);
                exchange.r();
                invokeStartEvent = false;
            } else {
                responseBuilder = null;
                invokeStartEvent = true;
            }

            // Still null when there is no Expect header, and also when p(true) returned null, in
            // which case the body is written here as well.
            if (responseBuilder == null) {
                // A duplex body's sink is left open after writeTo, while the other branch closes
                // its sink once the body is written.
                if (requestBody.isDuplex()) {
                    exchange.f();
                    requestBody.writeTo(SinkBuffers.c(exchange.c(request, true)));
                } else {
                    BufferedByteSink requestBodyOut = SinkBuffers.c(exchange.c(request, false));
                    requestBody.writeTo(requestBodyOut);
                    requestBodyOut.close();
                }
            } else {
                // The body is not written on this path, and m() follows unless exchange.h().w() is
                // true.
                exchange.n();
                if (!exchange.h().w()) {
                    exchange.m();
                }
            }
        } else {
            exchange.n();
            responseBuilder = null;
            invokeStartEvent = true;
        }

        // e() is skipped only for a duplex body.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.e();
        }

        if (responseBuilder == null) {
            responseBuilder = exchange.p(false);
            Intrinsics.checkNotNull(responseBuilder);
            if (invokeStartEvent) {
                exchange.r();
                invokeStartEvent = false;
            }
        }

        // The send time is sentRequestMillis and the receive time is taken now, after the response
        // was read.
        responseBuilder.s(request);
        responseBuilder.i(exchange.h().s());
        responseBuilder.t(sentRequestMillis);
        responseBuilder.q(System.currentTimeMillis());
        HttpCallResponse response = responseBuilder.c();
        int code = response.S();
        if (code == 100) {
            // An unsolicited interim response: read the actual one.
            HttpCallResponse.a builder = exchange.p(false);
            Intrinsics.checkNotNull(builder);
            if (invokeStartEvent) {
                exchange.r();
            }

            builder.s(request);
            builder.i(exchange.h().s());
            builder.t(sentRequestMillis);
            builder.q(System.currentTimeMillis());
            response = builder.c();
            code = response.S();
        }

        // q sees the response before its body is attached.
        exchange.q(response);
        HttpCallResponse result;
        // For an upgraded WebSocket the body is replaced with HttpConstants.c and exchange.o is never
        // called.
        if (a && code == 101) {
            HttpCallResponse.a builder = response.b0();
            builder.b(HttpConstants.c);
            result = builder.c();
        } else {
            HttpCallResponse.a builder = response.b0();
            builder.b(exchange.o(response));
            result = builder.c();
        }

        // Compared ignoring case, so a value of "Close" on either lookup also leads to
        // exchange.m().
        if (StringsKt.equals("close", result.f0().d("Connection"), true)
                || StringsKt.equals("close", HttpCallResponse.X(result, "Connection", null, 2, null), true)) {
            exchange.m();
        }

        // A missing body counts as length -1, and so does any reported length of -1, so only a
        // known positive length throws. A 204 with Content-Length 5 fails with "HTTP 204 had
        // non-zero Content-Length: 5".
        if (code == 204 || code == 205) {
            HttpResponseBody body = result.a();
            if ((body != null ? body.contentLength() : -1L) > 0L) {
                HttpResponseBody responseBody = result.a();
                throw new ProtocolException(new StringBuilder().append("HTTP ").append(code)
                        .append(" had non-zero Content-Length: ")
                        .append(responseBody != null ? Long.valueOf(responseBody.contentLength()) : null)
                        .toString());
            }
        }

        return result;
    }
}
