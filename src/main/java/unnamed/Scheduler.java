package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * An RxJava {@link io.reactivex.Scheduler} whose direct work goes through schedule(Runnable, long,
 * TimeUnit): RxJava's scheduleDirect hands on to it.
 */
public abstract class Scheduler extends io.reactivex.Scheduler {

    public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return schedule(run, delay, unit);
    }
}
