package unnamed;

/**
 * Stand-in for WorkManager's constraint tracker internals: the job that is cancelled; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public abstract class Executor implements Cancellable {
}
