/*
 * Runnable that delivers a stored pair to the owner's session dispatcher when run: type 0 sends it
 * through dispatchResult, and any other type sends it through dispatchFailure. The pair's first
 * element must be an Integer and its second a PairValue, or the casts in run throw
 * ClassCastException.
 */
package unnamed;

import android.util.Pair;

public final class DeferredPairCall implements Runnable {
    public final int type;
    public final TaskOwner owner;
    public final Pair args;

    public DeferredPairCall(TaskOwner param, Pair pair, int type) {
        this.type = type;
        this.owner = param;
        this.args = pair;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskOwner owner = this.owner;
                Pair args = this.args;
                PairValue pairValue = (PairValue) args.second;
                owner.session.dispatcher.dispatchResult((Integer) args.first, pairValue);
                return;
            default:
                TaskOwner owner2 = this.owner;
                Pair args2 = this.args;
                PairValue pairValue2 = (PairValue) args2.second;
                owner2.session.dispatcher.dispatchFailure((Integer) args2.first, pairValue2);
                return;
        }
    }
}
