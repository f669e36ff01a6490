/*
 * Click handler for a video trimming screen where the action code picks the effect: 0 closes the
 * activity, 1 starts a trim or explains why it cannot, 2 cancels the trim, and any other value
 * toggles playback. Starting a trim stores outputPath and trimTaskId on the activity, then
 * launches a coroutine in the activity's lifecycle scope. Cancelling reads that same trimTaskId,
 * which the trim branch sets. A helper picks the output file's extension from the source URI.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.io.MediaRange;
import com.strstudioapps.player.stplayer.R;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TrimmerClickListener implements View.OnClickListener {
    public final int action;
    public final VideoTrimmerActivity activity;

    public TrimmerClickListener(VideoTrimmerActivity videoTrimmerActivity, int i) {
        this.action = i;
        this.activity = videoTrimmerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoTrimmerActivity videoTrimmerActivity = this.activity;
        int toastDuration = 0;
        switch (i) {
            case 0:
                int closeMode = VideoTrimmerActivity.launchMode;
                videoTrimmerActivity.finish();
                return;
            case 1:
                int trimMode = VideoTrimmerActivity.launchMode;
                // When canTrim is false, no file is made and a toast shows the maximum duration
                // instead.
                if (videoTrimmerActivity.canTrim) {
                    File externalFilesDir = videoTrimmerActivity.getExternalFilesDir("Download");
                    // getClass fails fast with a NullPointerException if getExternalFilesDir
                    // returned null.
                    externalFilesDir.getClass();
                    String str = videoTrimmerActivity.outputPrefix;
                    if (str == null) {
                        str = "trimmed_video_";
                    }
                    Calendar calendar = Calendar.getInstance();
                    // The name is the prefix plus YEAR, zero-based MONTH, DAY_OF_MONTH,
                    // HOUR_OF_DAY, MINUTE and SECOND joined by underscores.
                    File file = new File(externalFilesDir.getPath() + File.separator + (str + new StringBuilder().append(calendar.get(1)).append("_").append(calendar.get(2)).append("_").append(calendar.get(5)).append("_").append(calendar.get(11)).append("_").append(calendar.get(12)).append("_").append(calendar.get(13)).toString()) + "." + (getFileExtension(videoTrimmerActivity, videoTrimmerActivity.sourceUri)));
                    videoTrimmerActivity.outputPath = file.toString();
                    Log.v("VIDEO_TRIMMER ::", "outputPath::" + videoTrimmerActivity.outputPath);
                    Log.v("VIDEO_TRIMMER ::", "sourcePath::" + videoTrimmerActivity.sourceUri);
                    ExoPlayer exoPlayerHolder = videoTrimmerActivity.player;
                    if (exoPlayerHolder != null) {
                        // Playback is paused before trimming; with no player this step is skipped.
                        exoPlayerHolder.setPlayWhenReady(false);
                    }
                    // A fresh id for each trim makes a later cancel target only the latest task.
                    videoTrimmerActivity.trimTaskId = UUID.randomUUID().toString();
                    // 1000L keeps the product in long arithmetic; a start of 3 and an end of 10
                    // seconds become 3,000,000 to 10,000,000 microseconds.
                    long startMillis = videoTrimmerActivity.startSeconds * 1000L;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    MediaRange range = new MediaRange(timeUnit.toMicros(startMillis), timeUnit.toMicros(videoTrimmerActivity.endSeconds * 1000L));
                    // The trim runs in a coroutine tied to the activity's lifecycle, so this click
                    // returns at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoTrimmerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlocks(range, videoTrimmerActivity, file, null, 12));
                    return;
                }
                long limit = videoTrimmerActivity.maxDuration;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(videoTrimmerActivity.getString(R.string.txt_smaller));
                sb2.append(" ");
                // The toast text is txt_smaller, a space, then maxDuration formatted by
                // MediaMetadataReader.
                sb2.append(MediaMetadataReader.formatDurationText(limit));
                Toast.makeText(videoTrimmerActivity, sb2.toString(), toastDuration).show();
                return;
            case 2:
                MediaTransformer emojiMetadataRepo = videoTrimmerActivity.trimRunner;
                if (emojiMetadataRepo != null) {
                    String str2 = videoTrimmerActivity.trimTaskId;
                    // Without a transformer nothing happens; with one, a null trimTaskId throws
                    // here before cancel is reached.
                    str2.getClass();
                    // LiTr's cancel(id) finds and cancels the id's future in its own (private) map:
                    emojiMetadataRepo.cancel(str2);
                    /*
                    Future future = (Future) ((HashMap) emojiMetadataRepo.futures).get(str2);
                    // Only a future that is still running is cancelled, and cancel(true)
                    // interrupts it.
                    if (future != null && !future.isCancelled() && !future.isDone()) {
                        future.cancel(true);
                        return;
                    }
                    */
                    return;
                }
                return;
            case 3:
                // Action 3 and every unlisted value both toggle playback.
                int previewMode = VideoTrimmerActivity.launchMode;
                videoTrimmerActivity.togglePlayback();
                return;
            default:
                int defaultMode = VideoTrimmerActivity.launchMode;
                videoTrimmerActivity.togglePlayback();
                return;
        }
    }

    // Resolves the source file's extension from its MIME type or path, falling back to mp4.
    private static String getFileExtension(VideoTrimmerActivity activity, Uri uri) {
        String fileExtensionFromUrl;
        uri.getClass();
        try {
            // Content URIs ask the content resolver for a MIME type and map it to an extension;
            // other URIs are rebuilt as file URIs from their path, and the extension is read from
            // that string.
            if (java.util.Objects.equals(uri.getScheme(), "content")) {
                fileExtensionFromUrl = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
            } else {
                fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            // Any exception is printed and replaced by mp4.
            e.printStackTrace();
            fileExtensionFromUrl = "mp4";
        }
        // Null results, such as an unknown MIME type, and empty ones both become mp4, so the name
        // always gets a non-empty extension.
        if (fileExtensionFromUrl == null) {
            return "mp4";
        }
        if (fileExtensionFromUrl.length() <= 0) {
            fileExtensionFromUrl = null;
        }
        return fileExtensionFromUrl == null ? "mp4" : fileExtensionFromUrl;
    }
}
