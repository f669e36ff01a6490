/*
 * Opens VideoTrimmerActivity as the app does: from the Home tab row's sheet, Cut, as a paid user,
 * on a 75-second clip known to MediaStoreStandIn and to Robolectric's metadata retriever. recordOn
 * swaps the activity's LiTr transformer for RecordingTransformer, so a Trim click leaves its
 * request behind to inspect. The tests check the opened preview and range box, that dragged range
 * edges become start and end seconds sent as microseconds, and, by calling the captured listener,
 * the progress dialog, cancel, the failure toast and the move of a finished cut into DCIM with a
 * scan broadcast.
 */
package com.fenlavex.player.video_cutter;

import static com.fenlavex.player.TestSupport.idle;
import static com.fenlavex.player.TestSupport.row;
import static com.fenlavex.player.TestSupport.video;
import static com.fenlavex.player.TestSupport.videoTab;
import static com.fenlavex.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.MainActivity;
import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.TestSupport;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.TransformationOptions;
import com.strstudioapps.player.stplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.media.MediaStoreStandIn;
import unnamed.ConsentSettings;

/** The video cutter as the Home tab's row sheet starts it (cut, paid user), on a video of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerJobsTest {
    private Application app;
    private File clip;
    private MainActivity main;

    /** LiTr has no codec here: this transformer records the requests the trimmer makes. */
    static class RecordingTransformer extends MediaTransformer {
        /**
         * Each entry holds, by index, 0 the request id, 1 the source Uri, 2 the output path, 3 the
         * listener and 4 the options; the target formats are not kept.
         */
        final List<Object[]> requests = new ArrayList<>();
        final List<String> cancelled = new ArrayList<>();

        RecordingTransformer(Context context) {
            super(context);
        }

        @Override
        public void transform(String requestId, Uri inputUri, String outputFilePath, MediaFormat targetVideoFormat,
                              MediaFormat targetAudioFormat, TransformationListener listener, TransformationOptions options) {
            // Nothing is transformed, so no listener call arrives unless a test makes it.
            requests.add(new Object[]{requestId, inputUri, outputFilePath, listener, options});
        }

        @Override
        public void cancel(String requestId) {
            // Records the ids so a test can check that cancel targets the request that was
            // started.
            cancelled.add(requestId);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Media-read and notification permissions are granted before any activity is built.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.POST_NOTIFICATIONS");
        MediaStoreStandIn.register();
        clip = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        video(clip, 75_000L, 3000L, "video-bytes".getBytes());
        // The retriever shadow answers only for this exact data source; 75000 ms is what the
        // cutter reports as videoDuration 75.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        videoTab(false);
        // The Home tab's preferences are cleared, then set to the video, non-grid view, before
        // MainActivity starts.
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().clear()
                .putBoolean("isVideosSelected", true).putBoolean("isGridViewSelected", false).commit();
        // Starts as a free user; openTrimmer makes the user paid only after the list has loaded.
        ConsentSettings.instance.setProVersion(Boolean.FALSE);
    }

    @After
    public void tearDown() {
        // ConsentSettings.instance is static and outlives the test, so the flag is reset.
        ConsentSettings.instance.setProVersion(Boolean.FALSE);
    }

    private HomeFragment home() {
        return TestSupport.home(main);
    }

    /** MainActivity -> Home row sheet -> cut (paid) -> the started intent -> the cutter with that intent. */
    private VideoTrimmerActivity openTrimmer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list must have finished loading and hold only the clip before a row can be tapped.
        waitFor(() -> home() != null && home().loadJob != null && home().loadJob.isCompleted()
                && home().videoAdapter != null && home().videoAdapter.items.size() == 1);
        // Both the saved flag and the live state are set just before the tap, so Cut runs as it
        // does for a paying user.
        app.getSharedPreferences("DOWNLOADER_PREFERENCES", 0).edit().putBoolean("is_pro_version", true).commit();
        ConsentSettings.instance.setProVersion(Boolean.TRUE);
        // Item 0's adapter position is taken from the adapter rather than assumed to be 0.
        RecyclerView.ViewHolder row = row(home().binding.recyclerView, home().videoAdapter.toAdapterPosition(0));
        row.itemView.findViewById(R.id.video_menu_more).performClick();
        // The latest dialog is the row's sheet, opened by the more button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_cut).performClick();
        idle();
        // Robolectric only records started activities, so the test builds the cutter itself from
        // that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(VideoTrimmerActivity.class.getName(), intent.getComponent().getClassName());
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        try {
            // Waits until the duration is read and the range box is laid out with a width and an
            // end; a timeout is rethrown with every observed value.
            waitFor(() -> trimmer.videoDuration == 75 && trimmer.rangeBox.getVisibility() == View.VISIBLE
                    && trimmer.rangeBox.getWidth() > 0 && trimmer.rangeBox.rangeEnd > 0);
        } catch (AssertionError e) {
            throw new AssertionError("duration " + trimmer.videoDuration + " uri " + trimmer.videoUri + " visible " + trimmer.rangeBox.getVisibility()
                    + " width " + trimmer.rangeBox.getWidth() + " end " + trimmer.rangeBox.rangeEnd + " finishing " + trimmer.isFinishing()
                    + " extra " + intent.getStringExtra("trim_video_uri"));
        }
        return trimmer;
    }

    private static void drag(View view, float fromX, float toX) {
        // One gesture at half the view's height: down at fromX, a single move and up at toX, with
        // times 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private RecordingTransformer recordOn(VideoTrimmerActivity trimmer) {
        assertNotNull("the cutter has no LiTr transformer", trimmer.trimRunner);
        // The activity's own transformer is released before it is replaced.
        trimmer.trimRunner.release();
        RecordingTransformer recording = new RecordingTransformer(trimmer);
        trimmer.trimRunner = recording;
        return recording;
    }

    @Test
    public void cutOpensTheCutterWithPreviewDurationAndRangeBox() {
        VideoTrimmerActivity trimmer = openTrimmer();
        Uri video = Uri.fromFile(clip);
        assertEquals(video, trimmer.videoUri);
        assertEquals(1, trimmer.player.getMediaItemCount());
        assertEquals(video, trimmer.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(trimmer.player.getPlayWhenReady());
        assertEquals(75L, trimmer.videoDuration);
        // The range starts out covering the whole box: start at 0 px, end at its full width.
        assertEquals(0f, trimmer.rangeBox.rangeStart, 0.01f);
        assertEquals(trimmer.rangeBox.getWidth(), trimmer.rangeBox.rangeEnd, 0.01f);
        assertEquals(8, trimmer.imageViews.length);
    }

    @Test
    public void movingTheRangeThenTrimAsksLitrToCutThatRange() {
        VideoTrimmerActivity trimmer = openTrimmer();
        RecordingTransformer litr = recordOn(trimmer);
        int width = trimmer.rangeBox.getWidth();
        // Dragging the left edge to 20% of the width maps to 0.2 x 75 = 15 s, and the right edge
        // to 80% gives 60 s; each bound allows one second lower for rounding.
        drag(trimmer.rangeBox, 1f, width * 0.2f);
        drag(trimmer.rangeBox, width - 1f, width * 0.8f);
        assertTrue(String.valueOf(trimmer.startSeconds), trimmer.startSeconds >= 14 && trimmer.startSeconds <= 15);
        assertTrue(String.valueOf(trimmer.endSeconds), trimmer.endSeconds >= 59 && trimmer.endSeconds <= 60);

        trimmer.findViewById(R.id.trimDone).performClick();
        idle();
        assertEquals(1, litr.requests.size());
        Object[] request = litr.requests.get(0);
        // The request id matches trimTaskId, and later listener calls carry that same id.
        assertEquals(trimmer.trimTaskId, request[0]);
        assertEquals(Uri.fromFile(clip), request[1]);
        assertTrue((String) request[2], ((String) request[2]).startsWith(trimmer.getExternalFilesDir("Download").getPath())
                && ((String) request[2]).endsWith(".mp4"));
        TransformationOptions options = (TransformationOptions) request[4];
        // LiTr ranges are in microseconds: a start of 15 s is sent as 15,000,000.
        assertEquals(trimmer.startSeconds * 1_000_000L, options.sourceMediaRange.getStart());
        assertEquals(trimmer.endSeconds * 1_000_000L, options.sourceMediaRange.getEnd());
        // Starting the trim leaves the preview player paused.
        assertTrue(!trimmer.player.getPlayWhenReady());
    }

    @Test
    public void litrOutcomeShowsProgressCancelsFailsOrMovesTheCutIntoDcim() throws Exception {
        VideoTrimmerActivity trimmer = openTrimmer();
        RecordingTransformer litr = recordOn(trimmer);
        trimmer.findViewById(R.id.trimDone).performClick();
        idle();
        Object[] request = litr.requests.get(0);
        String id = (String) request[0];
        // Tests call this listener directly, in place of a transformer running.
        TransformationListener listener = (TransformationListener) request[3];
        assertNotNull("the cutter handed LiTr no listener", listener);

        listener.onStarted(id);
        idle();
        assertTrue(trimmer.progressDialog.isShowing());
        // A progress of 0.5 must show as the text 50%.
        listener.onProgress(id, 0.5f);
        assertEquals("50%", ((android.widget.TextView) trimmer.progressDialog.findViewById(R.id.progressText)).getText().toString());
        // The dialog's cancel button must pass the same request id to the transformer's cancel.
        trimmer.progressDialog.findViewById(R.id.txt_cancel).performClick();
        assertEquals(java.util.Collections.singletonList(id), litr.cancelled);

        // An error must end in the failed_to_trim toast.
        listener.onError(id, new IllegalStateException("no codec"), null);
        idle();
        assertEquals(trimmer.getString(R.string.failed_to_trim), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The recording transformer writes nothing, so the test writes bytes at the expected
        // output path itself.
        File cut = new File(trimmer.outputPath);
        java.nio.file.Files.write(cut.toPath(), "cut-bytes".getBytes());
        listener.onCompleted(id, null);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ST_Player_TrimmedVideos");
        // The move is awaited rather than idled: exactly one file must appear in
        // DCIM/ST_Player_TrimmedVideos, and the temporary cut must be gone.
        waitFor(() -> saved.listFiles() != null && saved.listFiles().length == 1);
        assertTrue(!cut.exists());
        Uri moved = Uri.fromFile(saved.listFiles()[0]);
        boolean scanned = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Counts only a scan broadcast whose data is the moved file's Uri.
            scanned |= "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(sent.getAction()) && moved.equals(sent.getData());
        }
        assertTrue("the moved cut was not scanned", scanned);
    }
}
