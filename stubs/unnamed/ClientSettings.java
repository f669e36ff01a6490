package unnamed;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
