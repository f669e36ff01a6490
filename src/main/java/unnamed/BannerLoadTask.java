/*
 * A Runnable whose type field picks one of three jobs, all run on whatever thread executes it.
 * Type 0 checks that the activity is still alive, shows the banner container and posts a type 1
 * copy of itself to that container. Type 1 works out an adaptive banner size from the container
 * width and starts loading an AdView, handing all state to a BannerLoadListener. Any other type
 * ends a video conversion: it dismisses the dialog, saves the output file and updates the
 * converter fragment's screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.fenlavex.player.converter.VideoConverterFragment;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class BannerLoadTask implements Runnable {
    /**
     * 0 and 1 run the two banner steps. Any other value runs the conversion-finish branch, which
     * the second constructor selects by setting 2.
     */
    public final int type;
    /**
     * The five slots below are untyped, and what each holds depends on the constructor; run casts
     * them back according to type.
     */
    public final Object owner;
    public final Object handler;
    public final Object target;
    /**
     * For banners, this is the string given to the banner request builder and the listener. For
     * conversions, it is the path of the converted file.
     */
    public final String value;
    public final Object extra;

    /**
     * Banner constructor: the fallback runs when the activity is gone, and the callback is passed
     * on to the load listener.
     */
    public BannerLoadTask(Activity activity, Function0 fallback, FrameLayout frameLayout, String str, Function0 callback, int i) {
        this.type = i;
        this.owner = activity;
        this.handler = fallback;
        this.target = frameLayout;
        this.value = str;
        this.extra = callback;
    }

    /**
     * The destination path is kept in target and the MIME type in extra, the reverse of the
     * parameter order; the default branch reads them back that way.
     */
    public BannerLoadTask(AlertDialog dialog, androidx.fragment.app.Fragment fragment, String outputPath, String mimeType, String destPath) {
        this.type = 2;
        this.owner = dialog;
        this.handler = fragment;
        this.value = outputPath;
        this.extra = mimeType;
        this.target = destPath;
    }

    @Override
    public final void run() {
        // Stays null unless the container already has a nonzero width, in which case case 1 falls
        // back to the screen width.
        Integer measuredWidth = null;
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.owner;
                Function0 fallback = (Function0) this.handler;
                FrameLayout frameLayout = (FrameLayout) this.target;
                Function0 callback = (Function0) this.extra;
                // A finishing or destroyed activity gets the fallback instead of a banner, and the
                // container is left as it was.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    fallback.invoke();
                    return;
                } else {
                    // 0 is View.VISIBLE.
                    frameLayout.setVisibility(0);
                    // Load once the container has been laid out and has a width.
                    frameLayout.post(new BannerLoadTask(activity, fallback, frameLayout, this.value, callback, 1));
                    return;
                }
            case 1:
                Activity activity2 = (Activity) this.owner;
                Function0 fallback2 = (Function0) this.handler;
                FrameLayout frameLayout2 = (FrameLayout) this.target;
                Function0 callback2 = (Function0) this.extra;
                // Checked again because the activity may have ended between the post and this run.
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    fallback2.invoke();
                    return;
                }
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float f = displayMetrics.density;
                int width = frameLayout2.getWidth();
                if (width > 0) {
                    measuredWidth = Integer.valueOf(width);
                }
                // Width is converted from pixels to dp. For example, a 1080 px container at
                // density 2.75 gives 392 dp, and an unmeasured container uses the full screen
                // width instead.
                int widthDp = (int) ((measuredWidth != null ? measuredWidth.intValue() : displayMetrics.widthPixels) / f);
                // The width has a floor of 320 dp, so a 300 dp result is requested as 320.
                int adWidth = widthDp >= 320 ? widthDp : 320;
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.Companion.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity2, adWidth);
                AdView adView = new AdView(activity2);
                // The ad size height is in dp and is scaled to pixels here, then raised to at
                // least 1.
                int height = (int) (currentOrientationAnchoredAdaptiveBannerAdSize.getHeight() * activity2.getResources().getDisplayMetrics().density);
                if (height < 1) {
                    height = 1;
                }
                // -1 is MATCH_PARENT, so the view spans the container width at the computed pixel
                // height.
                adView.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
                // The view is not put into the container here. The listener receives the
                // container, the view, its height and both callbacks.
                adView.loadAd(new BannerAdRequest.Builder(this.value, currentOrientationAnchoredAdaptiveBannerAdSize).build(), new BannerLoadListener(activity2, this.value, frameLayout2, height, adView, callback2, fallback2));
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.owner;
                VideoConverterFragment videoConverterFragment = (VideoConverterFragment) this.handler;
                String outputPath = this.value;
                String mimeType = (String) this.extra;
                String destPath = (String) this.target;
                // The dialog is closed before saving starts, so it is gone even if saving fails.
                alertDialog.dismiss();
                try {
                    // From API 29 the file goes through MediaStore, and the old path is kept when
                    // saveToMediaStore returns null. Earlier versions move the file to destPath,
                    // and keep the old path when the move fails.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String name = new File(outputPath).getName();
                        String savedPath = videoConverterFragment.saveToMediaStore(outputPath, name, mimeType);
                        // A null result keeps outputPath at the unsaved file.
                        if (savedPath != null) {
                            outputPath = savedPath;
                        }
                    } else {
                        File file = new File(destPath);
                        if (new File(outputPath).renameTo(file)) {
                            outputPath = file.getAbsolutePath();
                        }
                    }
                } catch (Exception unused) {
                }
                // These steps run whether or not the save succeeded, so the success screen always
                // names the final outputPath.
                videoConverterFragment.isConverting = false;
                VideoConverterBinding binding = videoConverterFragment.binding;
                videoConverterFragment.showSection(binding.successSection);
                File file2 = new File(outputPath);
                VideoConverterBinding binding2 = videoConverterFragment.binding;
                binding2.tvSuccessFileName.setText(file2.getName());
                VideoConverterBinding binding3 = videoConverterFragment.binding;
                // The play button is bound with code 26 to the same path that is shown and
                // scanned.
                binding3.btnPlayVideo.setOnClickListener(new ViewClickDispatcher(videoConverterFragment, 26, outputPath));
                videoConverterFragment.loadHistory();
                // The final path is scanned so that media indexes see the file; the MIME types and
                // completion callback are null.
                MediaScannerConnection.scanFile(videoConverterFragment.requireContext(), new String[]{outputPath}, null, null);
                return;
        }
    }
}
