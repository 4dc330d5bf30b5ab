/*
 * Single-method predicate that decides whether a possibly null object is accepted.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObjectFilter {
  boolean accepts(@Nullable Object obj);
}
