/*
 * Holds one relationship validation result so it can be delivered later as a Runnable. When run
 * executes, it reads the callback from the holder and passes relation, origin, verified flag and
 * extras to onRelationshipValidationResult.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final SessionCallback callbackHolder;
    public final int relation;
    public final Uri origin;
    public final boolean verified;
    public final Bundle extras;

    public RelationshipValidationTask(SessionCallback callbackHolder, int relation, Uri origin, boolean verified, Bundle extras) {
        this.callbackHolder = callbackHolder;
        this.relation = relation;
        this.origin = origin;
        this.verified = verified;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The callback is read only when run executes, so the holder's value at that moment is the
        // one used.
        final TabsCallback callback = callbackHolder.callback;
        final boolean verified = this.verified;
        final Bundle extras = this.extras;
        callback.onRelationshipValidationResult(relation, origin, verified, extras);
    }
}
