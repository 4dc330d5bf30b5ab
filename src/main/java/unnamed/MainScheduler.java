/*
 * Holds one shared scheduled executor using double-checked locking on the class object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily creates a single scheduled executor that runs on the main looper.
 */
@RequiresApi(21)
public final class MainScheduler {

  public static volatile ScheduledExecutorService instance = null;

  public static ScheduledExecutorService getInstance() {
    // The fast path reads the volatile field without locking once it has been set.
    if (instance != null) {
      return instance;
    }
    synchronized (MainScheduler.class) {
      // Rechecked under the lock so that two racing threads create only one instance.
      if (instance == null) {
        instance = new HandlerScheduledExecutorService(new Handler(Looper.getMainLooper()));
      }
    }
    return instance;
  }
}
