package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies started with launch. Kind 2: loads the duplicate videos again and shows them
 * (SuspendBlock case 2), on a {@link CleanupListScreen}.
 */
public final class RemoteConfigCoroutine implements Function2<Object, Object, Object> {
    public final Object owner;
    public final int kind;

    public RemoteConfigCoroutine(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 2) {
            return ((CleanupListScreen) this.owner).reloadVideos((Continuation) continuation);
        }
        throw new IllegalArgumentException("RemoteConfigCoroutine kind " + this.kind);
    }
}
