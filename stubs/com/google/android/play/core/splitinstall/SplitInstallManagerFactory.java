package com.google.android.play.core.splitinstall;

import android.content.Context;

/**
 * Stand-in for Play Feature Delivery's SplitInstallManagerFactory (com.google.android.play:feature-delivery):
 * the real one asks the Play Store app, which this host does not have. See SplitInstallManager.
 */
public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager(context);
    }
}
