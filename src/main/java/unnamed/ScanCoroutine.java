/*
 * Adapts the storage scan to a Kotlin suspend lambda. invoke ignores the scope argument and passes
 * the fragment and the continuation it receives to CleanupCoroutines.scan. It returns whatever
 * that returns, including the suspension marker.
 */
package unnamed;

import com.fenlavex.player.cleanup.CleanupFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Scans the storage for the cleanup overview. Started with launch on the screen's lifecycle scope. */
public final class ScanCoroutine implements Function2<Object, Object, Object> {
    public final CleanupFragment fragment;

    public ScanCoroutine(CleanupFragment fragment, Continuation completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return CleanupCoroutines.scan(this.fragment, (Continuation) continuation);
    }
}
