/*
 * Bundles views the caller has already found, including a nested ShimmerBinding. Unlike the other
 * bindings it has no getRoot, so callers read root directly.
 */
package unnamed;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of fragment_on_boarding_second, built by OnBoardingSecondFragment.onCreateView. */
public final class FragmentOnBoardingSecondBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeAdContainer;
    public final Button nextButton;
    public final ShimmerBinding shimmerViewContainer;

    public FragmentOnBoardingSecondBinding(ConstraintLayout root, FrameLayout nativeAdContainer, Button nextButton,
                                           ShimmerBinding shimmerViewContainer) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.nextButton = nextButton;
        this.shimmerViewContainer = shimmerViewContainer;
    }
}
