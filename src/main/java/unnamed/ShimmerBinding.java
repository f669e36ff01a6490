/*
 * Pairs the placeholder's root view with its shimmer layout; it only holds the two references and
 * does no work itself.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of the included shimmer placeholder that stands where a native ad will show. */
public final class ShimmerBinding {
    public final View root;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding(View root, ShimmerFrameLayout shimmerView) {
        this.root = root;
        this.shimmerView = shimmerView;
    }
}
