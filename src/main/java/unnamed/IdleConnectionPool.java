package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ConnectionPool;

/**
 * A pool of idle HTTP connections; OkHttp's ConnectionPool keeps and evicts them.
 */
public final class IdleConnectionPool {
    public final HttpTaskRunner taskRunner;
    /** The served pool that does the work. */
    public final ConnectionPool delegate;

    /**
     * Keeps up to {@code maxIdleConnections} idle connections, each for
     * {@code keepAliveDuration}.
     *
     * @throws IllegalArgumentException if {@code keepAliveDuration} is not positive
     */
    public IdleConnectionPool(HttpTaskRunner taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        this.taskRunner = taskRunner;
        this.delegate = new ConnectionPool(maxIdleConnections, keepAliveDuration, timeUnit);
    }
}
