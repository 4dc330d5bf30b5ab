// Stand-in for the push network layer's ThreadPoolExecutorFactory (anet.channel, Alibaba's networksdk,
// not on Maven Central): runs tasks on a shared pool, higher priorities first.
package anet.channel.thread;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadPoolExecutorFactory {
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "anet-priority");
                t.setDaemon(true);
                return t;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /** Smaller runs sooner. */
    public static class Priority {
        public static final int HIGH = 0;
        public static final int NORMAL = 1;
        public static final int LOW = 9;
    }

    public static Future<?> submitPriorityTask(Runnable task, int priority) {
        PriorityTask future = new PriorityTask(task, priority);
        EXECUTOR.execute(future);
        return future;
    }

    private static final class PriorityTask extends FutureTask<Object> implements Comparable<PriorityTask> {
        private final int priority;
        private final long order = SEQUENCE.getAndIncrement();

        PriorityTask(Runnable task, int priority) {
            super(task, null);
            this.priority = priority;
        }

        @Override
        public int compareTo(PriorityTask other) {
            return priority != other.priority ? Integer.compare(priority, other.priority) : Long.compare(order, other.order);
        }
    }
}
