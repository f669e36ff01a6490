/*
 * Lazily creates one shared client that owns a single StreamService. Callers reach the fetch
 * through getInstance().getStreamService().
 */
package unnamed;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Where the stream catalogue comes from: the node "streams" of the app's Firebase Realtime
 * Database (category -> items, tvShows -> show -> seasons -> episodes), read once per fetch.
 */
public final class StreamApiClient {
    private static StreamApiClient instance;
    private final StreamService streamService = new StreamService();

    private StreamApiClient() {
    }

    /**
     * Synchronized so that two threads asking at the same time cannot create two instances.
     */
    public static synchronized StreamApiClient getInstance() {
        if (instance == null) {
            instance = new StreamApiClient();
        }
        return instance;
    }

    public StreamService getStreamService() {
        return streamService;
    }

    public static final class StreamService {
        /** Reads the whole catalogue once; the listener gets it (or the error) on the main thread. */
        public void fetchStreams(ValueEventListener listener) {
            // A single-value listener is removed after its first answer, so later changes to the
            // node are not heard.
            FirebaseDatabase.getInstance().getReference("streams").addListenerForSingleValueEvent(listener);
        }
    }
}
