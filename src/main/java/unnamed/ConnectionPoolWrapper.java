/*
 * Holds one IdleConnectionPool, either passed in directly or built from an idle-connection count,
 * a keep-alive duration and unit, and HttpTaskRunner.h. The no-argument form asks for 5 idle
 * connections kept alive for 5 minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolWrapper {
    public final IdleConnectionPool pool;

    public ConnectionPoolWrapper(IdleConnectionPool delegate) {
        this.pool = delegate;
    }

    public final IdleConnectionPool getPool() {
        return this.pool;
    }

    /**
     * Chains to the single-argument constructor, so pool is assigned in only one place.
     */
    public ConnectionPoolWrapper(int idleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(
                new IdleConnectionPool(
                        HttpTaskRunner.h,
                        idleConnections,
                        keepAliveDuration,
                        timeUnit
                )
        );
    }

    public ConnectionPoolWrapper() {
        this(5, 5L, TimeUnit.MINUTES);
    }
}
