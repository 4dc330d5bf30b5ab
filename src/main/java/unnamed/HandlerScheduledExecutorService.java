/*
 * Schedules tasks by posting each HandlerFuture to the Handler with postAtTime at an uptime
 * deadline. pending holds each future from post until done or shutdownNow removes it, and finished
 * wakes awaitTermination after each removal. A periodic future posts itself again after each
 * successful run. The sign of its period selects fixed-rate or fixed-delay timing. Tasks run on
 * the thread of the Handler's Looper, so one long task delays every other task posted there.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A ScheduledExecutorService that runs each task on the Looper of the given Handler at its time.
 * As with ScheduledThreadPoolExecutor, shutdown refuses new tasks and stops the periodic ones while
 * delayed ones still run; shutdownNow also takes the tasks that have not started off the Handler.
 */
public final class HandlerScheduledExecutorService extends AbstractExecutorService
        implements ScheduledExecutorService {

    public final Handler handler;

    /** Tasks posted and not finished; also the monitor that awaitTermination waits on. */
    private final Set<HandlerFuture<?>> pending = ConcurrentHashMap.newKeySet();

    private volatile boolean shutdown;

    public HandlerScheduledExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // execute is a zero-delay schedule, so it is also rejected after shutdown and also counted
        // in pending.
        schedule(command, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // A period of 0 marks a one-shot task, and run then uses FutureTask.run, which completes
        // the future.
        return post(new HandlerFuture<V>(callable, timeAfter(delay, unit), 0L));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period,
                                                  TimeUnit unit) {
        return schedulePeriodic(command, initialDelay, period, unit, true);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay,
                                                     TimeUnit unit) {
        return schedulePeriodic(command, initialDelay, delay, unit, false);
    }

    @Override
    public void shutdown() {
        shutdown = true;
        // Cancelling completes the future, so done removes it from pending. One-shot tasks stay
        // posted, run later and leave pending the same way.
        for (HandlerFuture<?> future : pending) {
            if (future.period != 0L) {
                future.cancel(false);
            }
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        List<Runnable> notStarted = new ArrayList<>();
        for (HandlerFuture<?> future : pending) {
            // These futures are not cancelled, so no done callback will fire for them; finished
            // removes them from pending directly so isTerminated can become true.
            handler.removeCallbacks(future);
            finished(future);
            notStarted.add(future);
        }
        return notStarted;
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public boolean isTerminated() {
        return shutdown && pending.isEmpty();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // A zero or negative timeout returns false on the first check unless the executor is
        // already terminated.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (pending) {
            while (!isTerminated()) {
                long left = deadline - System.nanoTime();
                if (left <= 0L) {
                    return false;
                }
                // timedWait releases the monitor, and finished notifies on it after each removal.
                // The loop then rechecks, which also covers spurious wakeups.
                TimeUnit.NANOSECONDS.timedWait(pending, left);
            }
            return true;
        }
    }

    /**
     * The task's period is kept positive at a fixed rate (the next run counts from the time the
     * last one was due) and negative at a fixed delay (it counts from the end of the last run).
     */
    private ScheduledFuture<?> schedulePeriodic(Runnable command, long initialDelay, long period,
                                                TimeUnit unit, boolean fixedRate) {
        // A period of 0 would mark a one-shot task and the sign carries the timing mode, so the
        // period must be positive.
        if (period <= 0L) {
            throw new IllegalArgumentException("period <= 0");
        }
        // A period under a millisecond rounds up to 1, for example 500 microseconds becomes 1 ms,
        // so the stored period is never 0.
        long millis = Math.max(1L, unit.toMillis(period));
        return post(new HandlerFuture<Object>(Executors.callable(command), timeAfter(initialDelay, unit),
                fixedRate ? millis : -millis));
    }

    private static long timeAfter(long delay, TimeUnit unit) {
        // A negative delay is clamped to 0, so the task is due now. Times are uptime millis to
        // match Handler.postAtTime.
        return SystemClock.uptimeMillis() + Math.max(0L, unit.toMillis(delay));
    }

    private <V> HandlerFuture<V> post(HandlerFuture<V> future) {
        if (shutdown) {
            throw new RejectedExecutionException("The executor is shut down");
        }
        // Added before posting, because the Looper thread may run the task and call done before
        // postAtTime returns; done must find the future here to remove it.
        pending.add(future);
        // postAtTime returns false when the Looper is quitting; the future is then removed from
        // pending before the rejection is thrown.
        if (!handler.postAtTime(future, future.time)) {
            finished(future);
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    private void finished(HandlerFuture<?> future) {
        pending.remove(future);
        // The set is concurrent, so removal needs no lock; the monitor is taken only to notify
        // awaitTermination.
        synchronized (pending) {
            pending.notifyAll();
        }
    }

    /**
     * One task: posted to the Handler for its time (uptime millis), and posted again after each run
     * when it is periodic.
     */
    public final class HandlerFuture<V> extends FutureTask<V> implements ScheduledFuture<V> {
        public final long period;

        public volatile long time;

        public HandlerFuture(Callable<V> callable, long time, long period) {
            super(callable);
            this.time = time;
            this.period = period;
        }

        @Override
        public void run() {
            if (period == 0L) {
                super.run();
            } else if (runAndReset()) {
                if (shutdown) {
                    cancel(false);
                    return;
                }
                // At a fixed rate, a run due at 1000 with period 200 is next due at 1200, however
                // long it ran. At a fixed delay, period -200 and a run ending at 1150 give 1350.
                time = period > 0L ? time + period : SystemClock.uptimeMillis() - period;
                if (!handler.postAtTime(this, time)) {
                    // A failed repost means the Looper is quitting; cancelling completes the
                    // future so done takes it out of pending.
                    cancel(false);
                }
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) {
                // The post is removed only after a successful cancel; a task that has already
                // completed is left alone.
                handler.removeCallbacks(this);
            }
            return cancelled;
        }

        @Override
        protected void done() {
            finished(this);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Negative once the due time has passed.
            return unit.convert(time - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            if (other == this) {
                return 0;
            }
            // Compares remaining delays in nanoseconds, so any Delayed can be ordered against this
            // one.
            return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
        }
    }
}
