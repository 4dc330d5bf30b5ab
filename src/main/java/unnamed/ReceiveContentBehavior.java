package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

// Hands the payload to ViewCompat and passes it on unchanged.
public final class ReceiveContentBehavior implements OnReceiveContentViewBehavior {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final ReceiveContentBehavior INSTANCE = new ReceiveContentBehavior();

  @Override
  public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
    ViewCompat.a(payload);
    return payload;
  }
}
