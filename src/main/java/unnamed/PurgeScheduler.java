/*
 * Keeps scheduled thread pools free of canceled tasks by having one shared background executor
 * call purge on each registered pool at a fixed period. The static initializer reads the settings
 * from system properties and starts that executor, so purging begins when the class is first
 * loaded. createPurgeExecutor builds single-thread pools and adds them to the shared map when
 * purging is enabled; the periodic PurgeTask then drops pools that have shut down and purges the
 * rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PurgeScheduler {
    public static final AtomicReference<ScheduledExecutorService> sharedPurgeExecutor =
            new AtomicReference<ScheduledExecutorService>();
    /**
     * Used as a concurrent set: each value is its own key.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> executorsToPurge =
            new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        Properties jProperties = System.getProperties();
        PurgeConfig purgeConfig = new PurgeConfig();
        purgeConfig.loadProperties(jProperties);
        // Both fields are set before startPurge runs below, since scheduling reads
        // purgePeriodSeconds.
        purgeEnabled = purgeConfig.purgeEnabled;
        purgePeriodSeconds = purgeConfig.purgePeriodSeconds;

        // initialize the purge thread
        startPurge();
    }

    public static ScheduledExecutorService createPurgeExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService result = Executors.newScheduledThreadPool(1, threadFactory);
        registerExecutor(purgeEnabled, result);
        return result;
    }

    public static void startPurge() {
        schedulePurgeTask(purgeEnabled);
    }


    public static void registerExecutor(boolean purgeEnabled, ScheduledExecutorService exec) {
        if (purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
            executorsToPurge.put((ScheduledThreadPoolExecutor) exec, exec);
        }
    }

    public static void schedulePurgeTask(boolean purgeEnabled) {
        if (purgeEnabled) {
            // The loop settles races: if two callers both see null and build executors, only the
            // compareAndSet winner schedules PurgeTask; the loser shuts its own executor down,
            // loops, finds the winner's and returns.
            for (;;) {
                ScheduledExecutorService curr = sharedPurgeExecutor.get();
                if (curr != null) {
                    return;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new PrefixThreadFactory("RxSchedulerPurge"));
                if (sharedPurgeExecutor.compareAndSet(curr, next)) {
                    PurgeTask purgeTask = new PurgeTask();
                    // The first run waits one full period; a period of zero or less makes
                    // scheduleAtFixedRate throw IllegalArgumentException during class
                    // initialization.
                    next.scheduleAtFixedRate(purgeTask, purgePeriodSeconds,  purgePeriodSeconds, TimeUnit.SECONDS);
                    return;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }

    public static final class PurgeConfig {
        public boolean purgeEnabled;
        public int purgePeriodSeconds;

        public void loadProperties(Properties jProperties) {
            if (jProperties.containsKey("rx2.purge-enabled")) {
                purgeEnabled = Boolean.parseBoolean(jProperties.getProperty("rx2.purge-enabled"));
            } else {
                purgeEnabled = true;
            }

            // The period is read only when purging is on; a missing or unparsable value falls back
            // to 1 second, e.g. "abc" gives 1.
            if (purgeEnabled && jProperties.containsKey("rx2.purge-period-seconds")) {
                try {
                    purgePeriodSeconds = Integer.parseInt(jProperties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    purgePeriodSeconds = 1;
                }
            } else {
                purgePeriodSeconds = 1;
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterating a copy of the keys lets the loop remove shut-down pools while other
            // threads keep registering.
            for (ScheduledThreadPoolExecutor e: new ArrayList<ScheduledThreadPoolExecutor>(executorsToPurge.keySet())) {
                if (e.isShutdown()) {
                    executorsToPurge.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }
}
