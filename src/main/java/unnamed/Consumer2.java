/*
 * Casts owner to PlayerFragment for any kind and refreshes it when the sheet closes. The isAdded
 * check skips the refresh once the fragment has left its activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 14: the queue sheet opened from the now playing screen was closed; the screen shows the queue's new state. */
public final class Consumer2 implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public Consumer2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        PlayerFragment fragment = (PlayerFragment) owner;
        if (fragment.isAdded()) {
            fragment.refreshView();
        }
        return Unit.INSTANCE;
    }
}
