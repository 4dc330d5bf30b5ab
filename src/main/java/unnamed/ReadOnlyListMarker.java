package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks collections and iterators that are read-only, as Kotlin's KMappedMarker does.
 */
public interface ReadOnlyListMarker extends KMappedMarker {
}
