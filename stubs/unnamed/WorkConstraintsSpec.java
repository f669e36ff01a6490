package unnamed;

/**
 * Stand-in for WorkManager's constraint tracker internals: a constraints state; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public final class WorkConstraintsSpec {
}
