package com.google.android.play.core.splitcompat;

import android.content.Context;

/**
 * Stand-in for Play Feature Delivery's SplitCompat: the converter module's code is built into the
 * base here, so there is nothing to load into the activity.
 */
public class SplitCompat {
    private SplitCompat() {
    }

    public static boolean installActivity(Context context) {
        return true;
    }
}
