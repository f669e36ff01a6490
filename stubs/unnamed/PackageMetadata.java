package unnamed;

/**
 * Stand-in for Firebase Cloud Messaging / Play services RPC internals (Firebase messaging is not served; this is the piece SettingsStore's merged token case names).
 */
public final class PackageMetadata {
    /**
     * Fixed zeros, unlike the library.
     */
    public int getGmsVersion() {
        return 0;
    }

    public int getIidImplementation() {
        return 0;
    }
}
