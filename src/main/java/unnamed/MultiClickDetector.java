/*
 * Two static input helpers: doClick keeps the last five click times in a shared array to spot
 * rapid repeated clicks, and throttle lets one call through and rejects the rest until a scheduled
 * task clears a shared flag.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MultiClickDetector {

    public static long[] clickTimestamps = new long[5];

    // Fires the callback when five clicks land within one second.
    public static void doClick(MultiClickDetector.ClickCallback callback) {
        // Shifts the window left, dropping the oldest time so the newest fits at the end.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // The oldest of the five times lies within 1000 ms of now, so all five fell inside one
        // second.
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - 1000) {
            // Reset so the sixth click starts a new count instead of firing again.
            clickTimestamps = new long[5];
            if (callback != null) {
                callback.onMultiClick();
            }
        }
    }

    public interface ClickCallback {
        void onMultiClick();
    }

    public static volatile boolean isThrottled = false;

    public static void throttle(long interval, ScheduledExecutorService scheduledExecutorService, ThrottleCallback callback) {
        if (callback == null) {
            return;
        }
        boolean accepted;
        // Test and set happen together under the lock, so only one of two concurrent calls is
        // accepted.
        synchronized (MultiClickDetector.class) {
            accepted = !isThrottled;
            isThrottled = true;
        }
        if (accepted) {
            callback.onAccepted();
            scheduledExecutorService.schedule(() -> isThrottled = false, interval, TimeUnit.MILLISECONDS);
        } else {
            callback.onThrottled();
        }
    }


    public interface ThrottleCallback {
        void onAccepted();
        void onThrottled();
    }
}
