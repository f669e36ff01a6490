package unnamed;

import com.fenlavex.player.cleanup.CleanupFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Scans again after the cache was cleaned. Started with launch on the screen's lifecycle scope. */
public final class CleanupUpdate implements Function2<Object, Object, Object> {
    public final CleanupFragment fragment;

    public CleanupUpdate(CleanupFragment fragment, Continuation completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return CleanupCoroutines.scan(this.fragment, (Continuation) continuation);
    }
}
