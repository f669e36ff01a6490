package unnamed;

import android.os.Bundle;

import java.util.concurrent.ExecutionException;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class RpcClient {
    public Object app;
    public Object rpc;

    /**
     * Leaves the bundle untouched, unlike the library.
     */
    public void prepareBundle(String senderId, Bundle bundle, boolean installationIdEnabled) throws InterruptedException, ExecutionException {
    }
}
