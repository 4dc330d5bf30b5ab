package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

/**
 * loadBitmap may block, so callers keep it off the main thread.
 */
public interface ResourceLoader {
  /**
   * Loads the result for the given id on a worker thread.
   */
  @NonNull
  @WorkerThread
  LoadResult loadBitmap(@NonNull String id) throws IOException;
}
