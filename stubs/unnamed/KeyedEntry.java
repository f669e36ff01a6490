package unnamed;

/**
 * Stand-in for a library entry ordered by its key (FileComparator's merged default case; the
 * library is not identified and nothing in the app builds these).
 */
public final class KeyedEntry {
    public Comparable key;
}
