package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marker type joining List and KMappedMarker. It declares no members of its own.
 */
public interface ExtendedList extends List, KMappedMarker {
}
