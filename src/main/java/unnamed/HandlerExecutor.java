/*
 * Abstract pairing of an Executor with an Android Handler; the static factory returns a
 * HandlerExecutorImpl built from both arguments, and the getters expose that pair.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

@RequiresApi(21)
public abstract class HandlerExecutor {

  /**
   * Creates a new HandlerExecutor with the given executor and handler
   */
  @NonNull
  public static HandlerExecutor create(@NonNull Executor executor, @NonNull Handler handler) {
    return new HandlerExecutorImpl(executor, handler);
  }

  @NonNull public abstract Executor getExecutor();

  @NonNull public abstract Handler getHandler();
}
