/*
 * Holds the screen's root, the ad frame and the shimmer placeholder's binding. The constructor
 * only stores them.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of activity_allow_access, built by AllowAccessActivity.onCreate. */
public final class ActivityAllowAccessBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    /**
     * The nested binding of the shimmer layout.
     */
    public final ShimmerBinding shimmer;

    public ActivityAllowAccessBinding(ConstraintLayout root, FrameLayout adContainer, ShimmerBinding shimmer) {
        this.root = root;
        this.adContainer = adContainer;
        this.shimmer = shimmer;
    }
}
