/*
 * Exposes a lifecycle owner that also supplies a non-null back-press dispatcher to callers.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressHost extends LifecycleOwner {
  @NonNull
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
