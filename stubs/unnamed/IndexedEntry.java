package unnamed;

/**
 * Stand-in for a library entry ordered by its index (FileComparator's merged case 26; the library
 * is not identified and nothing in the app builds these).
 */
public final class IndexedEntry {
    public int index;
}
