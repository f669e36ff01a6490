package unnamed;

/**
 * Stand-in for kotlinx-coroutines internals: a producer scope's channel; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public interface ChannelScope {
    Object trySend(Object element);
}
