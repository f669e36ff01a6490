package unnamed;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public final class TransportRuntime {
    /** The runtime's wall and uptime clocks. */
    public interface Clock {
        long getTime();
    }

    public EventScheduler scheduler;
    public Clock eventClock;
    public Clock uptimeClock;
}
