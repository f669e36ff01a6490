package unnamed;

/**
 * Stand-in for kotlinx-coroutines internals: a producer scope; only DatabaseTask's merged library cases name it and nothing in the app
 * runs them.
 */
public class ScopeHolder {
}
