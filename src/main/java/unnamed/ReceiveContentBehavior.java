/*
 * Provides one shared content-receiving behaviour that consumes nothing.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

// Passes the payload on unchanged (ViewCompat's no-op behaviour).
public final class ReceiveContentBehavior implements OnReceiveContentViewBehavior {
  /**
   * It holds no state, so a single instance suffices.
   */
  public static final ReceiveContentBehavior INSTANCE = new ReceiveContentBehavior();

  @Override
  public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    return payload;
  }
}
