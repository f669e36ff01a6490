package unnamed;

import com.google.android.gms.tasks.Continuation;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class Continuations {
    /** Passes a finished task's result on. */
    public static final Continuation UNWRAP_RESULT = task -> task.getResult();

    private Continuations() {
    }
}
