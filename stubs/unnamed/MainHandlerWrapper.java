package unnamed;

/**
 * Stand-in for kotlinx-coroutines' Android main dispatcher (its handler is private); only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public final class MainHandlerWrapper {
    public final android.os.Handler handler;

    public MainHandlerWrapper(android.os.Handler handler) {
        this.handler = handler;
    }
}
