package unnamed;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public interface SchedulerBackends {
}
