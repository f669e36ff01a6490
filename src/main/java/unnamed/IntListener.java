/*
 * Logs the failure with its stack trace under the tag FcmInbox. kind is stored, but onFailure acts
 * the same for every kind.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Kind 26: the inbox sync failed (offline, no server); logged, the local inbox stays as it is. */
public final class IntListener implements OnFailureListener {
    public final int kind;

    public IntListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("FcmInbox", "inbox sync failed", e);
    }
}
