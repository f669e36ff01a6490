/*
 * Connection contract that prepares SQL text, reports whether it is open and closes as an
 * AutoCloseable.
 */
package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    PreparedQuery prepare(String sql);

    boolean isOpen();
}
