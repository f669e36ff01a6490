package unnamed;

/**
 * Stand-in for kotlinx-coroutines' Android main dispatcher: a delayed resume; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public abstract class PendingRunnable implements Runnable {
}
