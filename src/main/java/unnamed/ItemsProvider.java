package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Implementations may return null, so callers must handle it apart from an empty list.
 */
@RequiresApi(21)
public interface ItemsProvider {

  /** @return the provided items, or null */
  @Nullable
  List<ConfigHolder> getItems();
}
