package unnamed;

import android.content.Context;

public interface Launcher {

  /**
   * Starts something from the given context using the supplied launch options.
   */
  void launch(Context context, LaunchOptions launchOptions);
}
