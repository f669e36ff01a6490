/*
 * Wraps one Executor in a final field so it travels as a single value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(final Executor executor) {
        this.executor = executor;
    }
}
