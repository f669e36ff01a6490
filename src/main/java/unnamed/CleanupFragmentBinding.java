/*
 * Holds the storage cleanup screen's views as final references that are passed in once and never
 * reassigned. By name, they are the back button, the scanning animation, an empty state, and a
 * results container with one row per category. The categories are cache (with its checkbox),
 * duplicate videos, large music and large videos, each with a size text, and the two large-file
 * rows also have a description text. Nothing here looks up views or inflates a layout; the caller
 * supplies every view.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Views of fragment_cleanup that the storage cleanup screen reads (hand-written binding). */
public final class CleanupFragmentBinding {
    /**
     * The layout's root; the other views are held alongside it.
     */
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final Button btnCleanUp;
    public final CheckBox cbCache;
    public final ConstraintLayout clCache;
    public final ConstraintLayout clDuplicatevideo;
    public final ConstraintLayout clLargeMusic;
    public final ConstraintLayout clLargevideo;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final ConstraintLayout resultsContainer;
    public final LottieAnimationView scanningAnimation;
    public final TextView tvCacheSize;
    public final TextView tvDuplicateSize;
    public final TextView tvLargeMusicDesc;
    public final TextView tvLargeMusicSize;
    public final TextView tvLargeVideoDesc;
    public final TextView tvLargeVideoSize;

    /**
     * The arguments are stored in the order given, with no null checks. Several share a type
     * (seven TextViews and six ConstraintLayouts), so swapping two of them at the call site still
     * compiles and silently wires the wrong view.
     */
    public CleanupFragmentBinding(ConstraintLayout rootView, ImageView backButton, Button btnCleanUp, CheckBox cbCache, ConstraintLayout clCache,
            ConstraintLayout clDuplicatevideo, ConstraintLayout clLargeMusic, ConstraintLayout clLargevideo, ImageView emptyImage, TextView emptyText,
            ConstraintLayout resultsContainer, LottieAnimationView scanningAnimation, TextView tvCacheSize, TextView tvDuplicateSize,
            TextView tvLargeMusicDesc, TextView tvLargeMusicSize, TextView tvLargeVideoDesc, TextView tvLargeVideoSize) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnCleanUp = btnCleanUp;
        this.cbCache = cbCache;
        this.clCache = clCache;
        this.clDuplicatevideo = clDuplicatevideo;
        this.clLargeMusic = clLargeMusic;
        this.clLargevideo = clLargevideo;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.resultsContainer = resultsContainer;
        this.scanningAnimation = scanningAnimation;
        this.tvCacheSize = tvCacheSize;
        this.tvDuplicateSize = tvDuplicateSize;
        this.tvLargeMusicDesc = tvLargeMusicDesc;
        this.tvLargeMusicSize = tvLargeMusicSize;
        this.tvLargeVideoDesc = tvLargeVideoDesc;
        this.tvLargeVideoSize = tvLargeVideoSize;
    }
}
