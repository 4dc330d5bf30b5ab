/*
 * Holds an Executor and a Handler, both required and never changed after construction; the getters
 * return them as given.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * The {@link HandlerExecutor} that HandlerExecutor.create returns: it holds the pair it was given.
 */
public final class HandlerExecutorImpl extends HandlerExecutor {
    private final Executor executor;
    private final Handler handler;

    public HandlerExecutorImpl(Executor executor, Handler handler) {
        // Null is refused here, so the NonNull getters below never return null.
        if (executor == null) {
            throw new NullPointerException("Null executor");
        }
        if (handler == null) {
            throw new NullPointerException("Null handler");
        }
        this.executor = executor;
        this.handler = handler;
    }

    @NonNull
    @Override
    public Executor getExecutor() {
        return executor;
    }

    @NonNull
    @Override
    public Handler getHandler() {
        return handler;
    }
}
