package unnamed;

/**
 * Stand-in for Firebase sessions' dagger-built components (Firebase is a stand-in service here; SettingsStore's merged provider cases name these).
 */
public interface PushSource {
}
