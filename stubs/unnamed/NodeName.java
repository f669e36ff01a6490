package unnamed;

/**
 * Stand-in for Firebase Realtime Database's child key (the database is a stand-in service here);
 * FileComparator's merged case 2 orders keys with it.
 */
public final class NodeName {
    public final String key;

    public NodeName(String key) {
        this.key = key;
    }

    /**
     * Ignores the database's integer-first key order.
     */
    public int compareWith(NodeName other) {
        return key.compareTo(other.key);
    }
}
