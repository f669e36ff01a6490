package unnamed;

/**
 * Stand-in for WorkManager's Room internals (the Room 2.7 connection API its newer releases use; the app's Room 2.5 has no such classes): work output to bytes; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public final class DataSerializer {
    private DataSerializer() {
    }

    /**
     * Always throws, where WorkManager serializes the data.
     */
    public static byte[] toByteArray(WorkData data) {
        throw new UnsupportedOperationException("library internal, not rebuilt");
    }
}
