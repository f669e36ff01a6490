package unnamed;

import android.os.Bundle;

/**
 * Stand-in for androidx.navigation's private NavDeepLinkBuilder.DeepLinkDestination (SettingsStore's merged deep-link case reads it).
 */
public final class PendingDestination {
    public int destinationId;
    public Bundle arguments;
}
