/*
 * Holds the views of the video converter screen, all passed in through the constructor; nothing is
 * looked up or inflated here. Callers must pass the views in the constructor's order, and many
 * parameters share a type (four LinearLayouts, four TextViews, two Buttons, two RadioGroups), so
 * swapped arguments still compile but bind the wrong view. getRoot returns the ConstraintLayout as
 * a plain View for attaching to the screen.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of fragment_video_converter that the video converter reads (hand-written binding). */
public final class VideoConverterBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    /**
     * A TextView, not a Button, even though it acts as the "convert another" control.
     */
    public final TextView btnConvertAnother;
    public final Button btnDoConvert;
    public final Button btnPlayVideo;
    /**
     * A CardView, so the select-video click listener goes on the card itself.
     */
    public final CardView btnSelectVideo;
    public final LinearLayout historySection;
    public final ShapeableImageView ivThumbnailPreview;
    /**
     * The section views here and below are LinearLayouts whose visibility the caller switches to
     * show one stage of the screen.
     */
    public final LinearLayout mainSection;
    public final LinearLayout preConversionSection;
    /**
     * The checked ids of these two groups are the format and quality choices; nothing here reads
     * them.
     */
    public final RadioGroup rgFormat;
    public final RadioGroup rgQuality;
    public final RecyclerView rvHistory;
    public final LinearLayout successSection;
    /**
     * Typed as the AppBarLayout, not a Toolbar widget.
     */
    public final AppBarLayout toolbar;
    public final TextView tvSelectedFileDuration;
    public final TextView tvSelectedFileName;
    public final TextView tvSelectedFileSize;
    public final TextView tvSuccessFileName;

    public VideoConverterBinding(ConstraintLayout rootView, ImageView backButton, TextView btnConvertAnother, Button btnDoConvert,
            Button btnPlayVideo, CardView btnSelectVideo, LinearLayout historySection, ShapeableImageView ivThumbnailPreview,
            LinearLayout mainSection, LinearLayout preConversionSection, RadioGroup rgFormat, RadioGroup rgQuality,
            RecyclerView rvHistory, LinearLayout successSection, AppBarLayout toolbar, TextView tvSelectedFileDuration,
            TextView tvSelectedFileName, TextView tvSelectedFileSize, TextView tvSuccessFileName) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnConvertAnother = btnConvertAnother;
        this.btnDoConvert = btnDoConvert;
        this.btnPlayVideo = btnPlayVideo;
        this.btnSelectVideo = btnSelectVideo;
        this.historySection = historySection;
        this.ivThumbnailPreview = ivThumbnailPreview;
        this.mainSection = mainSection;
        this.preConversionSection = preConversionSection;
        this.rgFormat = rgFormat;
        this.rgQuality = rgQuality;
        this.rvHistory = rvHistory;
        this.successSection = successSection;
        this.toolbar = toolbar;
        this.tvSelectedFileDuration = tvSelectedFileDuration;
        this.tvSelectedFileName = tvSelectedFileName;
        this.tvSelectedFileSize = tvSelectedFileSize;
        this.tvSuccessFileName = tvSuccessFileName;
    }

    public View getRoot() {
        return this.rootView;
    }
}
