package unnamed;

import okhttp3.internal.http.HttpMethod;

/**
 * Rules of HTTP methods, as OkHttp's HttpMethod gives them.
 */
public final class nv3 {
    private nv3() {
    }

    /** Tells whether a request of {@code method} may carry a body: not GET or HEAD. */
    public static boolean b(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
