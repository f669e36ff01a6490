package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for Firebase sessions' dagger-built components (Firebase is a stand-in service here; SettingsStore's merged provider cases name these).
 */
public final class AppComponents {
    public AppComponents(ApplicationHandle app, InstallationSource installations, Object settings, PreferenceSource logger, CoroutineContext backgroundContext) {
    }
}
