package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class TokenMapper implements Continuation {
    /**
     * The client is ignored.
     */
    public TokenMapper(RpcClient client) {
    }

    @Override
    public Object then(Task task) throws Exception {
        // Passes the earlier step's outcome on unchanged.
        return task.getResult();
    }
}
