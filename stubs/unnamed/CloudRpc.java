package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class CloudRpc {
    public PackageMetadata metadata;
    public Context context;

    public Task sendRequest(Bundle bundle) {
        // The bundle is never sent; every call fails at once, whereas Play services would deliver
        // it and complete the task with the reply.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
