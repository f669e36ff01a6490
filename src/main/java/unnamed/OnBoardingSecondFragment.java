/*
 * Inflates the second onboarding screen, checks that each required child view exists, and keeps
 * the resulting binding until the view is destroyed. Once the view exists, the next button gets
 * its click handler. The shimmer placeholder then either stays while NativeAdLoader shows an ad in
 * the container, or is stopped and hidden. onViewCreated relies on onCreateView having set
 * binding, and onDestroyView clears it again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.strstudioapps.player.stplayer.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OnBoardingSecondFragment extends Fragment {
    public FragmentOnBoardingSecondBinding binding;
    /**
     * Built on first access through ActionRunner, separately from the binding field that
     * onCreateView sets.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new ActionRunner(15, this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework, not the inflater, adds the view to
        // container.
        View inflate = inflater.inflate(R.layout.fragment_on_boarding_second, container, false);

        // i2 ends up holding the id of the first required view that is missing
        int i2 = R.id.imageView3;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3);
        if (imageView3 != null) {
            FrameLayout nativeAdContainer =
                (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.nativeAdContainer);
            int i3 = R.id.nativeAdContainer;
            if (nativeAdContainer != null) {
                Button nextButton = (Button) ViewBindings.findChildViewById(inflate, R.id.next_button);
                i3 = R.id.next_button;
                if (nextButton != null) {
                    View shimmerViewContainer =
                        ViewBindings.findChildViewById(inflate, R.id.shimmer_view_container);
                    i3 = R.id.shimmer_view_container;
                    if (shimmerViewContainer != null) {
                        final ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) shimmerViewContainer;
                        // The shimmer layout serves as both root and shimmer view, so hiding the
                        // root later hides the same layout whose shimmer is stopped.
                        ShimmerBinding imageBinding =
                            new ShimmerBinding(shimmerView, shimmerView);
                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView8);
                        i3 = R.id.textView8;
                        if (textView8 != null) {
                            final ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                            // imageView3 and textView8 are only checked for presence and are not
                            // kept in the binding.
                            this.binding = new FragmentOnBoardingSecondBinding(constraintLayout2, nativeAdContainer, nextButton, imageBinding);
                            return constraintLayout2;
                        }
                    }
                }
            }
            // Reached when a view after imageView3 is missing; for example, a missing next_button
            // leaves i3 at R.id.next_button, which is then reported.
            i2 = i3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so later code sees null instead of a destroyed view; both binding reads in
        // onViewCreated check for this.
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Dereferences view, so a null argument fails here with NullPointerException.
        view.getClass();
        FragmentOnBoardingSecondBinding binding = this.binding;
        if (binding != null) {
            binding.nextButton.setOnClickListener(new BackButtonListener(22, this));
        }

        FragmentOnBoardingSecondBinding binding2 = this.binding;
        if (binding2 == null) {
            return;
        }

        ShimmerBinding imageBinding = binding2.shimmerViewContainer;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) imageBinding.shimmerView;

        // When this returns true, the ad is requested into the container with the shimmer layout
        // passed along; otherwise no ad is requested and the placeholder is stopped and removed.
        if (NativeAdLoader.isNotConsented()) {
            Map adSlots = NativeAdLoader.adSlots;
            FragmentActivity activity = requireActivity();
            FrameLayout adContainer = binding2.nativeAdContainer;
            AdCallback adCallback = AdCallback.DEFAULT;

            NativeAdLoader.displayAd(AdPlacement.Ob2, activity,
                adContainer, shimmerLayout, adCallback);
        } else {
            shimmerLayout.stopShimmer();
            ((ShimmerFrameLayout) imageBinding.root).setVisibility(8);
        }
    }
}
