package unnamed;

/**
 * Stand-in for WorkManager's Room internals (the Room 2.7 connection API its newer releases use; the app's Room 2.5 has no such classes): an entity; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public final class PreferenceEntry {
}
