package unnamed;

/**
 * Stand-in for WorkManager's Room internals (the Room 2.7 connection API its newer releases use; the app's Room 2.5 has no such classes): a prepared statement; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public interface SqlStatement {
    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    boolean step();

    void close();
}
