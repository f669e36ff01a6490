/*
 * Singleton provider whose get() creates a new single-thread scheduled executor on every call,
 * using NamedThreadFactory.FONTS_FACTORY for its thread. The executor is returned wrapped in
 * ScheduledExecutorWrapper. Each call yields a separate executor with its own thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements InstanceProvider {
    public static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

    @Override
    public final Object get() {
        Object obj = PhenotypeFlags.state;

        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory.FONTS_FACTORY);
        if (!(newSingleThreadScheduledExecutor instanceof ScheduledExecutorWrapper)) {
            return new ScheduledExecutorWrapper(newSingleThreadScheduledExecutor);
        }
        return (ScheduledExecutorWrapper) newSingleThreadScheduledExecutor;
    }
}
