/*
 * The three entry points each turn their arguments into an ffmpeg option list and pass it to run.
 * run works on the shared single-thread executor, so conversions queue one after another. It
 * copies the input Uri to a cache temp file, launches the bundled ffmpeg binary on it, parses the
 * merged output for duration and progress, and ends with exactly one of onSuccess, onFailure or
 * onCancel.
 */
package com.fenlavex.player.ffmpeg_converter;

import android.content.Context;
import android.net.Uri;

import org.bytedeco.javacpp.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The converter of the "ffmpeg_converter" feature module, built into the base here and loaded by
 * DynamicFeatureManager through its class name. It runs the ffmpeg program of the bytedeco FFmpeg
 * package: MP4 and MKV get H.264 (OpenH264) with AAC, WebM VP8 with Opus, MP3 LAME. Work runs off the
 * calling thread and is reported through the callback from there, as the screens expect (they post
 * to the UI thread themselves); an interrupt of that thread ends ffmpeg and reports a cancel.
 */
public class VideoConverterImpl implements VideoConverterProvider {
    /** Where conversions run; a test may replace it. */
    public static Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Matches ffmpeg's "Duration: 00:01:30.50" header line, which gives 90.5 s.
     */
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");

    public VideoConverterImpl() {
    }

    @Override
    public void convertVideo(Context context, Uri inputFile, String outputPath, ConversionCallback callback) {
        // A plain video conversion is an MP4 at the medium size.
        convertVideoFormat(context, inputFile, outputPath, "mp4", "medium", callback);
    }

    @Override
    public void convertVideoFormat(Context context, Uri inputFile, String outputPath, String targetFormat, String options, ConversionCallback callback) {
        boolean webm = "webm".equalsIgnoreCase(targetFormat);
        // Any option other than "high" or "low" scales the video to 0.75.
        String scale = "high".equals(options) ? "1" : "low".equals(options) ? "0.5" : "0.75";
        // trunc(iw*s/2)*2 keeps the width even, and -2 keeps the aspect ratio with an even height.
        // Example: iw 1281 at 0.75 gives trunc(480.375)*2 = 960. Any target other than webm or mkv
        // is muxed as mp4.
        run(context, inputFile, outputPath, callback, "-vf", "scale=trunc(iw*" + scale + "/2)*2:-2",
                "-c:v", webm ? "libvpx" : "libopenh264", "-c:a", webm ? "libopus" : "aac",
                "-f", webm ? "webm" : "mkv".equalsIgnoreCase(targetFormat) ? "matroska" : "mp4");
    }

    @Override
    public void convertToMp3(Context context, Uri inputFile, String outputPath, String cacheDir, ConversionCallback callback) {
        // The screens pass the quality ("high", "medium", "low") in the fourth argument.
        String bitrate = "high".equals(cacheDir) ? "320k" : "low".equals(cacheDir) ? "128k" : "192k";
        // -vn drops the video stream, so only audio is encoded.
        run(context, inputFile, outputPath, callback, "-vn", "-c:a", "libmp3lame", "-b:a", bitrate, "-f", "mp3");
    }

    /** One conversion off the calling thread: the input is copied to a temp file for ffmpeg; a failure or cancel drops the output. */
    private static void run(Context context, Uri inputFile, String outputPath, ConversionCallback callback, String... options) {
        // Only the application context goes into the queued task, so a screen is not held while
        // the task waits or runs.
        final Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            File source = null;
            Process process = null;
            try {
                callback.onProgress(0);
                source = copyToTemp(appContext, inputFile);
                // -nostdin keeps ffmpeg from waiting on input, -progress pipe:1 prints key=value
                // lines to stdout, and -y overwrites an existing file. Caller options come after
                // the input, so they apply to the output, and the output path comes last.
                List<String> command = new ArrayList<>(Arrays.asList(Loader.load(org.bytedeco.ffmpeg.ffmpeg.class),
                        "-hide_banner", "-nostdin", "-nostats", "-progress", "pipe:1", "-y", "-i", source.getPath()));
                command.addAll(Arrays.asList(options));
                command.add(outputPath);
                // Reading a single merged stream means neither pipe fills up unread while the loop
                // waits on the other.
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
                // ffmpeg's stderr (the source's duration, errors) and its progress lines come in one stream.
                BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()));
                double duration = 0;
                String line;
                // Holds the last log-like line, which becomes the failure message when the exit
                // code is nonzero.
                String last = "ffmpeg failed";
                while ((line = lines.readLine()) != null && !Thread.currentThread().isInterrupted()) {
                    Matcher m = DURATION.matcher(line);
                    if (m.find()) {
                        // Hours, minutes and fractional seconds are combined into total seconds.
                        duration = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                    } else if (line.startsWith("out_time_us=") && duration > 0 && !line.endsWith("N/A")) {
                        // out_time_us is in microseconds, and 12 is the length of "out_time_us=".
                        // Example: 45,000,000 / 1e4 = 4500, divided by 90 s gives 50%. The value
                        // is capped at 99 so that 100 is reported only after success.
                        callback.onProgress((int) Math.max(0, Math.min(99, Long.parseLong(line.substring(12)) / 1e4 / duration)));
                    } else if (!line.contains("=") || line.contains(": ")) {
                        last = line.trim();
                    }
                }
                // Thread.interrupted also clears the flag, so the waitFor in the catch block can
                // block normally while ffmpeg stops.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                if (process.waitFor() != 0) {
                    throw new IOException(last);
                }
                callback.onProgress(100);
                callback.onSuccess(outputPath);
            } catch (Throwable e) {
                // The process is asked to stop and is waited for. If the wait is interrupted
                // again, it is killed forcibly.
                if (process != null) {
                    process.destroy();
                    try {
                        process.waitFor();
                    } catch (InterruptedException again) {
                        process.destroyForcibly();
                    }
                }
                // A partial output file from a failed or cancelled run is removed.
                new File(outputPath).delete();
                if (e instanceof InterruptedException) {
                    callback.onCancel();
                } else {
                    // Uses the exception's message, or its string form when the message is null.
                    callback.onFailure(String.valueOf(e.getMessage() != null ? e.getMessage() : e));
                }
            } finally {
                // The temp copy is removed on every outcome.
                if (source != null) {
                    source.delete();
                }
            }
        });
    }

    private static File copyToTemp(Context context, Uri uri) throws IOException {
        File temp = File.createTempFile("convert", ".src", context.getCacheDir());
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null, which is turned into a failure here.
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
}
