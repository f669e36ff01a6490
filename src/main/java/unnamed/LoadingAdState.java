/*
 * Holds no data, so the single INSTANCE stands for every in-flight load; the private constructor
 * blocks other instances.
 */
package unnamed;

/** A load is in flight; callers wait in NativeAdLoader.pendingCallbacks. */
public final class LoadingAdState implements AdState {
    public static final LoadingAdState INSTANCE = new LoadingAdState();

    private LoadingAdState() {
    }
}
