package unnamed;

/**
 * Stand-in for WorkManager's Room internals (the Room 2.7 connection API its newer releases use; the app's Room 2.5 has no such classes): the database connection; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public class Database {
    /**
     * Always throws instead of preparing a statement.
     */
    public SqlStatement prepare(String sql) {
        throw new UnsupportedOperationException("library internal, not rebuilt");
    }
}
