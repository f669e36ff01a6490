package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class RpcRequest {
    public RpcRequest(int id, int what, Bundle data, int flags) {
    }
}
