/*
 * Shows onboarding steps 1 and 3 from one layout, picking the image, texts and button label from
 * the page number stored in its arguments. The next button forwards the click to the host's
 * PagerNav, which is looked up lazily. The bottom area either loads the page's native ad or stops
 * and hides its shimmer placeholder.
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

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.strstudioapps.player.stplayer.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Onboarding pages 1 and 3 (page 2 is OnBoardingSecondFragment): an image, a title, a text, the
 * next button that asks the host for the next page, and the page's native ad.
 */
public final class OnboardingStepFragment extends Fragment {
    public static final String ARG_PAGE = "page";
    /**
     * The value is produced by ActionRunner on the first getValue call, which happens at the first
     * click. It is then cast to PagerNav, so the object it returns must implement that interface
     * or the click throws a ClassCastException.
     */
    public final Lazy host = LazyKt.lazy(new ActionRunner(16, this));

    /**
     * The page number is stored in the arguments bundle, so a fragment the system recreates still
     * knows which page it shows.
     */
    public static OnboardingStepFragment newInstance(int page) {
        OnboardingStepFragment fragment = new OnboardingStepFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    public int page() {
        // Returns 1 when the key is missing. requireArguments throws when the fragment was built
        // without any arguments.
        return requireArguments().getInt(ARG_PAGE, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every page other than 1 uses the step-3 resources, so newInstance(2) would also show
        // step 3.
        boolean first = page() == 1;
        ((ImageView) view.findViewById(R.id.stepImage)).setImageResource(
                first ? R.drawable.onboarding_image_1 : R.drawable.onboarding_image_3);
        ((TextView) view.findViewById(R.id.stepTitle)).setText(first ? R.string.onboarding_title_1 : R.string.onboarding_title_3);
        ((TextView) view.findViewById(R.id.stepText)).setText(first ? R.string.onboarding_text_1 : R.string.onboarding_text_3);
        Button next = view.findViewById(R.id.next_button);
        next.setText(first ? R.string.onboarding_next : R.string.onboarding_start);
        next.setOnClickListener(v -> ((PagerNav) host.getValue()).goToNextPage());

        FrameLayout adContainer = view.findViewById(R.id.nativeAdContainer);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_view_container);
        // The ad is loaded only when isNotConsented returns true. Otherwise the shimmer is stopped
        // and hidden, so no placeholder is left animating in an empty container.
        if (NativeAdLoader.isNotConsented()) {
            NativeAdLoader.displayAd(first ? AdPlacement.Ob1 : AdPlacement.Ob3, requireActivity(), adContainer, shimmer,
                    AdCallback.DEFAULT);
        } else {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}
