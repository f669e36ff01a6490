package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class RpcContinuation implements Continuation {
    /**
     * All constructor arguments are ignored.
     */
    public RpcContinuation(CloudRpc rpc, Bundle bundle, int what, boolean retry) {
    }

    @Override
    public Object then(Task task) throws Exception {
        // Passes the earlier step's outcome on unchanged.
        return task.getResult();
    }
}
