package unnamed;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public final class ScheduleTask implements Runnable {
    /**
     * All constructor arguments are ignored.
     */
    public ScheduleTask(EventScheduler scheduler, TransportTarget target, ScheduleCallback callback, EventRecord event, int kind) {
    }

    @Override
    public void run() {
        // Events are never sent here.
    }
}
