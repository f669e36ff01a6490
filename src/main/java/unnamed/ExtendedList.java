package unnamed;

import java.util.List;

/**
 * Marker type joining List and CollectionMarker. It declares no members of its own.
 */
public interface ExtendedList extends List, CollectionMarker {
}
