package unnamed;

import android.content.Context;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class ServiceClient {
    public static final Object SERVICE_API = new Object();

    public ServiceClient(Context context, Object api, Object options, Object settings) {
    }
}
