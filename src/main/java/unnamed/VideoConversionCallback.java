/*
 * Relays events from a video converter to the converter fragment's UI. Each event is wrapped in a
 * task object built from the fragment, its dialog and the event's data. The input and output paths
 * given at construction are passed on only on success.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenlavex.player.converter.VideoConverterFragment;
import com.fenlavex.player.ffmpeg_converter.VideoConverterProvider;

/**
 * Every callback is posted with runOnUiThread. It is dropped without notice when getActivity
 * returns null.
 */
public final class VideoConversionCallback implements VideoConverterProvider.ConversionCallback {
    public final String inputPath;
    public final VideoConverterFragment fragment;
    public final AlertDialog dialog;
    public final String outputPath;

    public VideoConversionCallback(VideoConverterFragment fragment, AlertDialog dialog, String inputPath, String outputPath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public final void onCancel() {
        VideoConverterFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ConverterRestartTask(fragment, dialog));
        }
    }

    @Override
    public final void onFailure(String error) {
        // getClass() throws NullPointerException for a null error, so a null message fails on the
        // calling thread before anything is posted.
        error.getClass();
        VideoConverterFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new MultiArgRunnable(7, fragment, dialog, error));
        }
    }

    @Override
    public final void onProgress(int progress) {
        AlertDialog dialog = this.dialog;
        // Progress needs only the dialog; the fragment is used here just to find its activity.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProgressUpdateTask(dialog, progress, 3));
        }
    }

    @Override
    public final void onSuccess(String outputPath) {
        // A null outputPath fails here in the same way, before any task is posted.
        outputPath.getClass();
        VideoConverterFragment fragment = this.fragment;
        AlertDialog dialog = this.dialog;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The outputPath parameter shadows the field of the same name; the task receives both,
            // the reported path first and the stored output path last.
            activity.runOnUiThread(new BannerLoadTask(dialog, fragment, outputPath, this.inputPath, this.outputPath));
        }
    }
}
