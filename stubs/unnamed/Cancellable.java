package unnamed;

/**
 * Stand-in for kotlinx-coroutines internals: a cancellable job; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public interface Cancellable {
    void cancel(Object cause);
}
