/*
 * Reads typed Parcelable extras with the class-checked getParcelableExtra overload, which exists
 * only from API 33.
 */
package unnamed;

import android.content.Intent;

/** Typed Parcelable extras (API 33 and later). */
public final class ParcelableExtras {
    private ParcelableExtras() {
    }

    /** The trimmer's options, extra "trim_video_option". */
    public static TrimVideoOptions getTrimOption(Intent intent) {
        // Returns null when the intent has no such extra.
        return intent.getParcelableExtra("trim_video_option", TrimVideoOptions.class);
    }
}
