/*
 * Stand-in for the system's MediaMetadataRetriever, which reads a media file on a device. Robolectric's
 * own retriever answers null for every key and frame unless a test feeds it; this Robolectric shadow
 * (listed in src/test/resources/robolectric.properties, so tests and the start command use it) reads
 * the data source's file with the FFmpeg package instead: ffprobe for the duration (key 9) and the
 * video's width (18), height (19) and rotation (24), and ffmpeg for the frame at the asked time, whole
 * or fitted into the asked size. A source is a path or a url (with its headers), a (context, uri) whose
 * uri is a file uri or a content uri the resolver opens, or a FileDescriptor: the file behind it. What a
 * test adds through ShadowMediaMetadataRetriever wins; where the file can't be read it answers null, as
 * Robolectric's retriever does.
 */
package standin.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.ffmpeg.ffprobe;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class MediaRetrieverStandIn extends ShadowMediaMetadataRetriever {
    /** What ffmpeg reads, a path or a url, after its "-headers" when there are any; empty when the source names no file. */
    private final List<String> input = new ArrayList<>();
    private Map<Integer, String> keys;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        use(path, null);
    }

    @Implementation
    @Override
    protected void setDataSource(String uri, Map<String, String> headers) {
        super.setDataSource(uri, headers);
        use(uri, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        if ("file".equals(uri.getScheme())) {
            use(uri.getPath(), null);
            return;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            use(fileBehind(pfd.getFileDescriptor()), null);
        } catch (IOException | RuntimeException e) {
            use(null, null);
        }
    }

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        super.setDataSource(fd, offset, length);
        use(fileBehind(fd), null);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String given = super.extractMetadata(keyCode);
        return given != null ? given : keys().get(keyCode);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap given = super.getFrameAtTime(timeUs, option);
        return given != null ? given : frame(timeUs, "null");
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime() {
        Bitmap given = super.getFrameAtTime();
        return given != null ? given : frame(-1, "null");
    }

    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        Bitmap given = super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        return given != null ? given
                : frame(timeUs, "scale=" + dstWidth + ":" + dstHeight + ":force_original_aspect_ratio=decrease");
    }

    private void use(String source, Map<String, String> headers) {
        input.clear();
        keys = null;
        if (source == null) return;
        if (headers != null && !headers.isEmpty()) {
            StringBuilder lines = new StringBuilder();
            headers.forEach((name, value) -> lines.append(name).append(": ").append(value).append("\r\n"));
            input.addAll(Arrays.asList("-headers", lines.toString()));
        }
        input.addAll(Arrays.asList("-i", source));
    }

    /** The path of the file a descriptor is open on, as Linux names it; null when it has none. */
    private static String fileBehind(FileDescriptor fd) {
        try {
            Field number = FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException | RuntimeException e) {
            return null;
        }
    }

    /** The keys read from the file once: duration of the container; width, height and rotation of its first video stream. */
    private Map<Integer, String> keys() {
        if (keys != null) return keys;
        Map<Integer, String> read = new HashMap<>();
        if (!input.isEmpty()) {
            List<String> args = new ArrayList<>(Arrays.asList("-select_streams", "v:0", "-show_entries",
                    "format=duration:stream=width,height:stream_side_data=rotation", "-of", "default=nw=1"));
            args.addAll(input);
            for (String line : new String(MediaStoreStandIn.run(ffprobe.class, args)).split("\n")) {
                String[] pair = line.trim().split("=", 2);
                if (pair.length < 2 || !pair[1].matches("-?[0-9.]+")) continue;
                double value = Double.parseDouble(pair[1]);
                if (pair[0].equals("duration")) read.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(value * 1000)));
                if (pair[0].equals("width")) read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, pair[1]);
                if (pair[0].equals("height")) read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, pair[1]);
                // ffprobe gives the turn counter-clockwise, Android clockwise.
                if (pair[0].equals("rotation")) read.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf((360 - Math.round(value) % 360) % 360));
            }
            if (read.containsKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)) {
                read.putIfAbsent(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            }
        }
        keys = read;
        return read;
    }

    /** The upright frame at the time (the first one for a negative time) through the video filter, as a Bitmap; null when there is none. */
    private Bitmap frame(long timeUs, String filter) {
        if (input.isEmpty()) return null;
        List<String> args = new ArrayList<>(Arrays.asList("-ss", String.format(Locale.ROOT, "%.6f", Math.max(0, timeUs) / 1e6)));
        args.addAll(input);
        args.addAll(Arrays.asList("-frames:v", "1", "-vf", filter, "-f", "image2pipe", "-c:v", "png", "-"));
        byte[] png = MediaStoreStandIn.run(ffmpeg.class, args);
        return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
