package unnamed;

/**
 * Stand-in for Firebase sessions' dagger-built components (Firebase is a stand-in service here; SettingsStore's merged provider cases name these).
 */
public final class ControllerBundle {
    public ControllerBundle(NotifierSource notifiers, InstallationSource installations, PushSource push, SettingsSource settings, ZoneSource zone) {
    }
}
