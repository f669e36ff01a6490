package unnamed;

/**
 * Stand-in for an unidentified library's context-bound tasks (SettingsStore's merged kind 9 builds them; nothing in the app runs them).
 */
public final class LegacyTaskNames {
    public static final String NAME = "legacy";
}
