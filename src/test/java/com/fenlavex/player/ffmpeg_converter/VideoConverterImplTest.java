package com.fenlavex.player.ffmpeg_converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mkv.demuxer.MKVDemuxer;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.containers.mp4.muxer.PCMMP4MuxerTrack;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** The converter module's conversions on small files the test makes. */
@RunWith(RobolectricTestRunner.class)
public class VideoConverterImplTest {
    private Context context;
    private final StringBuilder events = new StringBuilder();
    private String result;
    private String error;

    private final VideoConverterProvider.ConversionCallback callback = new VideoConverterProvider.ConversionCallback() {
        @Override public void onSuccess(String outputPath) { result = outputPath; events.append("success;"); }
        @Override public void onFailure(String message) { error = message; events.append("failure;"); }
        @Override public void onProgress(int progress) { events.append(progress).append(','); }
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
        VideoConverterProvider converter = manager.getConverter();
        assertTrue(converter instanceof VideoConverterImpl);
        return converter;
    }

    @Test
    public void withoutTheSplit_noConverter() {
        DynamicFeatureManager manager = new DynamicFeatureManager(context);
        assertFalse(manager.isModuleInstalled());
        assertNull(manager.getConverter());
    }

    /** An MP4 holding one second of a 440 Hz tone as 16-bit PCM. */
    private File makeAudioMp4() throws Exception {
        File file = new File(context.getCacheDir(), "tone.mp4");
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            PCMMP4MuxerTrack track = muxer.addPCMAudioTrack(AudioFormat.MONO_44K_S16_LE);
            ByteBuffer samples = ByteBuffer.allocate(44100 * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < 44100; i++) {
                samples.putShort((short) (Math.sin(2 * Math.PI * 440 * i / 44100.0) * 12000));
            }
            samples.flip();
            track.addSamples(samples);
            muxer.finish();
        }
        return file;
    }

    /** An MP4 holding ten 64x48 H.264 frames. */
    private File makeVideoMp4() throws Exception {
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, Rational.R(10, 1));
            for (int i = 0; i < 10; i++) {
                Picture picture = Picture.create(64, 48, ColorSpace.RGB);
                byte[] rgb = picture.getPlaneData(0);
                for (int p = 0; p < rgb.length; p += 3) {
                    rgb[p] = (byte) (i * 20 - 128);
                    rgb[p + 1] = (byte) ((p / 3 % 64) * 3 - 128);
                    rgb[p + 2] = 0;
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
        }
        return file;
    }

    @Test
    public void convertToMp3_writesPlayableMp3() throws Exception {
        File out = new File(context.getExternalCacheDir(), "tone.mp3");
        installedConverter().convertToMp3(context, Uri.fromFile(makeAudioMp4()), out.getAbsolutePath(), "high", callback);

        assertNull(error);
        assertEquals(out.getAbsolutePath(), result);
        assertTrue(events.toString(), events.toString().startsWith("0,") && events.toString().endsWith("100,success;"));
        byte[] bytes = Files.readAllBytes(out.toPath());
        // An MPEG audio layer III frame starts with the 11-bit sync word; 320 kbit/s for a second.
        int at = 0;
        while (at + 1 < bytes.length && !((bytes[at] & 0xff) == 0xff && (bytes[at + 1] & 0xe6) == 0xe2)) {
            at++;
        }
        assertTrue("no MP3 frame", at + 1 < bytes.length);
        assertTrue("too small: " + bytes.length, bytes.length > 20000);
    }

    @Test
    public void convertVideoFormat_writesEachContainer() throws Exception {
        File source = makeVideoMp4();
        for (String format : new String[]{"mp4", "mkv", "webm"}) {
            result = null;
            File out = new File(context.getExternalCacheDir(), "clip_out." + format);
            installedConverter().convertVideoFormat(context, Uri.fromFile(source), out.getAbsolutePath(), format, "low", callback);
            assertNull(format + ": " + error, error);
            assertEquals(out.getAbsolutePath(), result);
            int frames = 0;
            try (SeekableByteChannel in = NIOUtils.readableChannel(out)) {
                DemuxerTrack track = "mp4".equals(format)
                        ? MP4Demuxer.createMP4Demuxer(in).getVideoTrack()
                        : new MKVDemuxer(in).getVideoTracks().get(0);
                while (track.nextFrame() != null) {
                    frames++;
                }
            }
            assertEquals(format, 10, frames);
        }
    }
}
