/*
 * Stand-in for the system's MediaPlayer, which decodes and plays a media file on a device. Robolectric's
 * own player plays only the sources a test registered (ShadowMediaPlayer.addMediaInfo) and answers no
 * PlaybackParams; this Robolectric shadow (listed in src/test/resources/robolectric.properties, so tests
 * and the start command use it) reads the length of any other source's file with the host's retriever
 * (MediaRetrieverStandIn, the FFmpeg package's ffprobe) and then plays it as Robolectric plays a
 * registered source: prepared, position moving with the clock, completed after its length. Sources are a
 * path or a (context, uri) whose uri is a file uri or a content uri the resolver opens. What a test adds
 * through ShadowMediaPlayer wins; a source that can't be read fails as Robolectric's player fails it. It
 * keeps the PlaybackParams set on it (speed 1 until one is set).
 */
package standin.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

@Implements(MediaPlayer.class)
public class MediaPlayerStandIn extends ShadowMediaPlayer {
    private PlaybackParams params;

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        readLength(DataSource.toDataSource(path), retriever -> retriever.setDataSource(path));
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        readLength(DataSource.toDataSource(context, uri, headers, cookies), retriever -> retriever.setDataSource(context, uri));
        super.setDataSource(context, uri, headers, cookies);
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params != null ? params : new PlaybackParams().allowDefaults();
    }

    /** Registers the source's length as its media info, read from its file, unless it has media info already. */
    private static void readLength(DataSource source, Consumer<MediaMetadataRetriever> setSource) {
        if (getMediaInfo(source) != null) return;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            setSource.accept(retriever);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) addMediaInfo(source, new MediaInfo(Integer.parseInt(duration), 0));
        } catch (IOException | RuntimeException e) {
            // Not readable: no media info, so setting the source fails.
        }
    }
}
