package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class MessengerConnection {
    private static MessengerConnection instance;
    public int nextId;

    public static synchronized MessengerConnection getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerConnection();
        }
        return instance;
    }

    /**
     * Always fails with SERVICE_NOT_AVAILABLE, unlike the library.
     */
    public Task send(RpcRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
