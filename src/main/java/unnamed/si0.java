/*
 * Mutable holder extending p75 with public playback-related fields. pendingQueue and cancelled are
 * created once and never replaced, cancelled starts as false, and headers is created on the first
 * getOrCreateHeaders() call and reused on every later call.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class si0 extends p75
{
    public String  sourceUrl;
    public Uri     contentUri;
    public Uri     artworkUri;

    public MusicLiveData headers;

    public boolean playing;
    public long    position;

    public final LinkedList pendingQueue = new LinkedList();

    public GalleryModel  decoder;
    public Thread        workerThread;
    public ay  listener;

    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    // Creates the holder lazily on first access.
    public final MusicLiveData getOrCreateHeaders() {
        // Reads the field into a local so that the null check and the returned value refer to the
        // same object.
        MusicLiveData tmp = headers;
        if (tmp == null) {
            tmp = new MusicLiveData(null);
            headers = tmp;
        }
        return tmp;
    }
}
