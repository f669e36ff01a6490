/*
 * Calls the converter module directly, reached through DynamicFeatureManager once the split is
 * marked installed, and checks each output by running ffmpeg or ffprobe on it. The callback
 * appends every event in order to events, so a test compares the whole sequence as one string.
 * result and error hold the last success path and the last failure message. setUp makes
 * VideoConverterImpl.executor run jobs inline, so each convert call returns only after its
 * callbacks have fired.
 */
package com.fenlavex.player.ffmpeg_converter;

import static com.fenlavex.player.TestSupport.ffmpeg;
import static com.fenlavex.player.TestSupport.testVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.bytedeco.ffmpeg.ffprobe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;

/** The converter module's conversions on a 12 s video (15 fps, 440 Hz tone) that the test makes. */
@RunWith(RobolectricTestRunner.class)
public class VideoConverterImplTest {
    private Context context;
    /**
     * Progress values end in a comma, and success, failure and cancel end in a semicolon, e.g.
     * "0,100,success;".
     */
    private final StringBuilder events = new StringBuilder();
    private String result;
    private String error;
    /** Set: the first progress report interrupts the converting thread, as a cancel does; ffmpeg is started then. */
    private boolean cancel;

    private final VideoConverterProvider.ConversionCallback callback = new VideoConverterProvider.ConversionCallback() {
        @Override public void onSuccess(String outputPath) { result = outputPath; events.append("success;"); }
        @Override public void onFailure(String message) { error = message; events.append("failure;"); }
        @Override public void onProgress(int progress) {
            events.append(progress).append(',');
            if (cancel) {
                // The interrupt reaches the converting job because the inline executor runs it on
                // this same thread.
                Thread.currentThread().interrupt();
            }
        }
        @Override public void onCancel() { events.append("cancel;"); }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        VideoConverterImpl.executor = Runnable::run;
    }

    /** Marks the "ffmpeg_converter" split as installed, as Play delivers it. */
    private VideoConverterProvider installedConverter() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        info.splitNames = new String[]{"ffmpeg_converter"};
        Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        DynamicFeatureManager manager = new DynamicFeatureManager(context);
        assertTrue(manager.isModuleInstalled());
        // getConverter gives a converter only once the module counts as installed; without the
        // split it returns null.
        return manager.getConverter();
    }

    private Uri source() {
        // Each call writes a fresh 12-second test video into the cache dir.
        return Uri.fromFile(testVideo(new File(context.getCacheDir(), "clip.mp4"), 12));
    }

    @Test
    public void withoutTheSplit_noConverter() {
        DynamicFeatureManager manager = new DynamicFeatureManager(context);
        assertFalse(manager.isModuleInstalled());
        assertNull(manager.getConverter());
    }

    @Test
    public void convertToMp3_keepsTheWholeTone() throws Exception {
        File out = new File(context.getExternalCacheDir(), "clip.mp3");
        installedConverter().convertToMp3(context, source(), out.getAbsolutePath(), "high", callback);

        assertNull(error);
        assertEquals(out.getAbsolutePath(), result);
        // The pattern demands a first 0, at least one value in between, a final 100 and then
        // success, with no failure or cancel anywhere.
        assertTrue(events.toString(), events.toString().matches("0,(\\d+,)+100,success;"));
        // ffmpeg decodes the MP3 to raw 16-bit little-endian mono at 8000 Hz, so each short is one
        // sample and 8000 samples make one second.
        ShortBuffer pcm = ByteBuffer.wrap(ffmpeg(org.bytedeco.ffmpeg.ffmpeg.class, "-i", out.getPath(), "-f", "s16le", "-ac", "1", "-ar", "8000", "pipe:1"))
                .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // 96000 samples / 8000 = 12 s, allowed to be off by 0.2 s.
        assertEquals(12.0, pcm.remaining() / 8000.0, 0.2);
        // Every 0.25 s window holds the tone (the sine source's level is about 2900 RMS).
        for (int start = 0; start + 2000 <= pcm.remaining(); start += 2000) {
            double sum = 0;
            for (int i = start; i < start + 2000; i++) {
                sum += pcm.get(i) * (double) pcm.get(i);
            }
            // RMS = sqrt(sum of squares / 2000). Any window at or below 1500 counts as silence and
            // fails, naming its start time in seconds.
            assertTrue("silent at " + start / 8000.0 + " s", Math.sqrt(sum / 2000) > 1500);
        }
    }

    @Test
    public void convertVideoFormat_keepsDurationFrameRateAndSound() throws Exception {
        Uri source = source();
        for (String format : new String[]{"mp4", "mkv", "webm"}) {
            // Cleared so that one format's check cannot pass on the path left by the format before
            // it.
            result = null;
            File out = new File(context.getExternalCacheDir(), "clip_out." + format);
            installedConverter().convertVideoFormat(context, source, out.getAbsolutePath(), format, "low", callback);
            assertNull(format + ": " + error, error);
            assertEquals(out.getAbsolutePath(), result);
            String probe = new String(ffmpeg(ffprobe.class, "-show_entries", "format=duration:stream=codec_type,avg_frame_rate,width",
                    "-of", "default=nw=1", out.getPath()));
            // ffprobe prints each stream's keys in this order, so this one substring checks the
            // video stream's width of 80 and its 15 fps together.
            assertTrue(format + ": " + probe, probe.contains("codec_type=video\nwidth=80\navg_frame_rate=15/1\n"));
            assertTrue(format + ": " + probe, probe.contains("codec_type=audio"));
            // The regex keeps only the number after duration=, which is the format's duration.
            double duration = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
            assertEquals(format, 12.0, duration, 0.2);
        }
    }

    @Test
    public void aCancelEndsTheConversion_andDropsTheOutput() throws Exception {
        File out = new File(context.getExternalCacheDir(), "cancelled.mkv");
        cancel = true;
        installedConverter().convertVideoFormat(context, source(), out.getAbsolutePath(), "mkv", "high", callback);
        // Only the 0 report arrives: its interrupt makes the job stop and report cancel, with no
        // success or failure.
        assertEquals("0,cancel;", events.toString());
        assertFalse(out.exists());
        // The interrupt flag is cleared by the time the call returns, so it does not stay set on
        // the test thread.
        assertFalse(Thread.currentThread().isInterrupted());
    }

    @Test
    public void aFileThatIsNoVideoFails() throws Exception {
        File broken = new File(context.getCacheDir(), "broken.mp4");
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4});
        File out = new File(context.getExternalCacheDir(), "broken.mp3");
        installedConverter().convertToMp3(context, Uri.fromFile(broken), out.getAbsolutePath(), "medium", callback);
        // Failure follows straight after the first progress report, and error carries ffmpeg's
        // "Invalid data" message.
        assertEquals("0,failure;", events.toString());
        assertTrue(error, error.contains("Invalid data"));
        assertFalse(out.exists());
    }
}
