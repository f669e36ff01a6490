/*
 * Logs a message with arguments; withCause and reset return a ChainedLogger for chaining.
 */
package unnamed;

public interface ChainedLogger {
    void log(String str, Object[] args);

    ChainedLogger withCause(Throwable cause);

    ChainedLogger reset();
}
