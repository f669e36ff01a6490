/*
 * Gives typed access to the language picker screen: the spinner of languages, the done button, the
 * frame the native ad is placed in, and the shimmer placeholder shown in the ad slot. inflate
 * creates the layout without a parent and runs the lookups once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.strstudioapps.player.stplayer.R;

/** Binding of activity_language: the language spinner, the done button and the native ad slot. */
public final class ActivityLanguageBinding {
    public final View root;
    public final Spinner spinnerView;
    public final Button doneButton;
    public final FrameLayout nativeAdContainer;
    public final ShimmerFrameLayout shimmerViewContainer;

    private ActivityLanguageBinding(View root) {
        this.root = root;
        this.spinnerView = root.findViewById(R.id.spinnerView);
        this.doneButton = root.findViewById(R.id.doneButton);
        this.nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // This id uses underscores, unlike the other ids here.
        this.shimmerViewContainer = root.findViewById(R.id.shimmer_view_container);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // The null parent means the root's layout attributes are not applied against any container
        // until the view is attached elsewhere.
        return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
    }
}
