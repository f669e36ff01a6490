package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public final class EventScheduler {
    public final Executor executor;

    /**
     * Only the executor is kept.
     */
    public EventScheduler(Executor executor, SchedulerBackends backends, Object workScheduler, EventGuard eventStore, EventGuard guard) {
        this.executor = executor;
    }
}
