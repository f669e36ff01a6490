package com.fenlavex.player.ffmpeg_converter;

import android.content.Context;
import android.net.Uri;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.codecs.aac.AACDecoder;
import org.jcodec.common.AudioCodecMeta;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.AudioBuffer;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import de.sciss.jump3r.lowlevel.LameEncoder;

/**
 * The converter of the "ffmpeg_converter" feature module, built into the base here and loaded by
 * DynamicFeatureManager through its class name. It works with pure-Java codecs: jcodec reads MP4
 * (H.264 video, AAC or PCM audio), encodes H.264 into MP4 or VP8 into Matroska (mkv, webm);
 * jump3r (LAME) encodes MP3. Matroska/WebM output holds the video track only: the Matroska writer
 * has no audio codec mapping. Work runs off the calling thread and is reported through the
 * callback from there, as the screens expect (they post to the UI thread themselves).
 */
public class VideoConverterImpl implements VideoConverterProvider {
    /** Where conversions run; a test may replace it. */
    public static Executor executor = Executors.newSingleThreadExecutor();

    public VideoConverterImpl() {
    }

    @Override
    public void convertVideo(Context context, Uri inputFile, String outputPath, ConversionCallback callback) {
        convertVideoFormat(context, inputFile, outputPath, "mp4", "medium", callback);
    }

    @Override
    public void convertVideoFormat(Context context, Uri inputFile, String outputPath, String targetFormat, String options, ConversionCallback callback) {
        run(context, inputFile, outputPath, callback, source -> transcodeVideo(source, new File(outputPath), targetFormat, scaleFor(options), callback));
    }

    @Override
    public void convertToMp3(Context context, Uri inputFile, String outputPath, String cacheDir, ConversionCallback callback) {
        // The screens pass the quality ("high", "medium", "low") in the fourth argument.
        run(context, inputFile, outputPath, callback, source -> encodeMp3(source, new File(outputPath), bitrateFor(cacheDir), callback));
    }

    /** One conversion off the calling thread: the input is copied to a temp file and converted; a failure drops the output. */
    private static void run(Context context, Uri inputFile, String outputPath, ConversionCallback callback, Step step) {
        final Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            File source = null;
            try {
                callback.onProgress(0);
                source = copyToTemp(appContext, inputFile);
                step.convert(source);
                callback.onProgress(100);
                callback.onSuccess(outputPath);
            } catch (Throwable e) {
                new File(outputPath).delete();
                callback.onFailure(String.valueOf(e.getMessage() != null ? e.getMessage() : e));
            } finally {
                if (source != null) {
                    source.delete();
                }
            }
        });
    }

    private interface Step {
        void convert(File source) throws Exception;
    }

    static int bitrateFor(String quality) {
        if ("high".equals(quality)) {
            return 320;
        }
        if ("low".equals(quality)) {
            return 128;
        }
        return 192;
    }

    static float scaleFor(String quality) {
        if ("high".equals(quality)) {
            return 1f;
        }
        if ("low".equals(quality)) {
            return 0.5f;
        }
        return 0.75f;
    }

    private static File copyToTemp(Context context, Uri uri) throws IOException {
        File temp = File.createTempFile("convert", ".src", context.getCacheDir());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[65536];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return temp;
    }

    /** Decodes every video frame and encodes it again into the target container. */
    private static void transcodeVideo(File source, File target, String format, float scale, ConversionCallback callback) throws Exception {
        int totalFrames;
        double duration;
        try (SeekableByteChannel probe = NIOUtils.readableChannel(source)) {
            DemuxerTrack videoTrack = MP4Demuxer.createMP4Demuxer(probe).getVideoTrack();
            if (videoTrack == null) {
                throw new IOException("No video track");
            }
            DemuxerTrackMeta meta = videoTrack.getMeta();
            totalFrames = Math.max(1, meta.getTotalFrames());
            duration = meta.getTotalDuration();
        }
        int fps = duration > 0 ? (int) Math.max(1, Math.round(totalFrames / duration)) : 25;
        boolean webm = "webm".equalsIgnoreCase(format);
        boolean matroska = webm || "mkv".equalsIgnoreCase(format);
        try (SeekableByteChannel in = NIOUtils.readableChannel(source);
             SeekableByteChannel out = NIOUtils.writableChannel(target)) {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            SequenceEncoder encoder = new SequenceEncoder(out, Rational.R(fps, 1), matroska ? Format.MKV : Format.MOV,
                    matroska ? Codec.VP8 : Codec.H264, null);
            int done = 0;
            Picture picture;
            while ((picture = grab.getNativeFrame()) != null) {
                encoder.encodeNativeFrame(toRgb(scale < 1f ? scaled(picture, scale) : picture));
                done++;
                callback.onProgress(Math.min(99, done * 100 / totalFrames));
            }
            if (done == 0) {
                throw new IOException("No video frames");
            }
            encoder.finish();
        }
    }

    /** The encoder takes RGB pictures. */
    static Picture toRgb(Picture picture) {
        if (picture.getColor() == ColorSpace.RGB) {
            return picture;
        }
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        return rgb;
    }

    /** Nearest-neighbour resize of every plane; sizes stay even and at least 16 pixels. */
    static Picture scaled(Picture picture, float scale) {
        int width = Math.max(16, ((int) (picture.getWidth() * scale)) & ~1);
        int height = Math.max(16, ((int) (picture.getHeight() * scale)) & ~1);
        Picture result = Picture.create(width, height, picture.getColor());
        for (int plane = 0; plane < picture.getData().length; plane++) {
            byte[] src = picture.getPlaneData(plane);
            byte[] dst = result.getPlaneData(plane);
            if (src == null || dst == null) {
                continue;
            }
            int sw = picture.getPlaneWidth(plane);
            int sh = picture.getPlaneHeight(plane);
            int dw = result.getPlaneWidth(plane);
            int dh = result.getPlaneHeight(plane);
            for (int y = 0; y < dh; y++) {
                int sy = Math.min(sh - 1, y * sh / dh);
                for (int x = 0; x < dw; x++) {
                    dst[y * dw + x] = src[sy * sw + Math.min(sw - 1, x * sw / dw)];
                }
            }
        }
        return result;
    }

    /** Decodes the first audio track to 16-bit PCM and encodes it with LAME. */
    private static void encodeMp3(File source, File target, int bitrate, ConversionCallback callback) throws Exception {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int sampleRate;
        int channels;
        try (SeekableByteChannel in = NIOUtils.readableChannel(source)) {
            MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(in);
            List<DemuxerTrack> audioTracks = demuxer.getAudioTracks();
            if (audioTracks.isEmpty()) {
                throw new IOException("No audio track");
            }
            DemuxerTrack track = audioTracks.get(0);
            DemuxerTrackMeta meta = track.getMeta();
            AudioCodecMeta audio = meta.getAudioCodecMeta();
            int totalFrames = Math.max(1, meta.getTotalFrames());
            AACDecoder aac = null;
            if (meta.getCodec() == Codec.AAC) {
                aac = new AACDecoder(meta.getCodecPrivate());
                sampleRate = 0;
                channels = 0;
            } else if (audio != null && audio.getFormat() != null && (audio.isPCM() || meta.getCodec() == null || meta.getCodec().name().startsWith("PCM"))) {
                sampleRate = audio.getFormat().getSampleRate();
                channels = audio.getFormat().getChannels();
            } else {
                throw new IOException("Unsupported audio codec " + meta.getCodec());
            }
            ByteBuffer decoded = ByteBuffer.allocate(1 << 16);
            int done = 0;
            Packet packet;
            while ((packet = track.nextFrame()) != null) {
                if (aac != null) {
                    decoded.clear();
                    AudioBuffer buffer = aac.decodeFrame(packet.getData(), decoded);
                    sampleRate = buffer.getFormat().getSampleRate();
                    channels = buffer.getFormat().getChannels();
                    appendPcm(pcm, buffer.getData(), buffer.getFormat().isBigEndian(), buffer.getFormat().getSampleSizeInBits());
                } else {
                    appendPcm(pcm, packet.getData(), audio.getFormat().isBigEndian(), audio.getFormat().getSampleSizeInBits());
                }
                done++;
                callback.onProgress(Math.min(90, done * 90 / totalFrames));
            }
        }
        if (pcm.size() == 0 || sampleRate <= 0 || channels <= 0) {
            throw new IOException("No audio samples");
        }
        javax.sound.sampled.AudioFormat sourceFormat = new javax.sound.sampled.AudioFormat(sampleRate, 16, channels, true, false);
        LameEncoder encoder = new LameEncoder(sourceFormat, bitrate, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        byte[] input = pcm.toByteArray();
        byte[] output = new byte[encoder.getMP3BufferSize()];
        int chunk = encoder.getPCMBufferSize();
        try (OutputStream out = new FileOutputStream(target)) {
            for (int offset = 0; offset < input.length; offset += chunk) {
                int length = Math.min(chunk, input.length - offset);
                int written = encoder.encodeBuffer(input, offset, length, output);
                out.write(output, 0, written);
            }
            int written = encoder.encodeFinish(output);
            out.write(output, 0, written);
        } finally {
            encoder.close();
        }
    }

    /** Appends samples as signed 16-bit little-endian. */
    private static void appendPcm(ByteArrayOutputStream out, ByteBuffer data, boolean bigEndian, int bits) {
        ByteBuffer buffer = data.duplicate();
        int bytes = Math.max(1, bits / 8);
        while (buffer.remaining() >= bytes) {
            int hi;
            int lo;
            if (bytes == 1) {
                hi = (buffer.get() & 0xff) - 128;
                lo = 0;
            } else if (bigEndian) {
                hi = buffer.get();
                lo = buffer.get();
                for (int i = 2; i < bytes; i++) {
                    buffer.get();
                }
            } else {
                for (int i = 2; i < bytes; i++) {
                    buffer.get();
                }
                lo = buffer.get();
                hi = buffer.get();
            }
            out.write(lo);
            out.write(hi);
        }
    }
}
