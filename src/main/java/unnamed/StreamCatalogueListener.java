/*
 * Receives the one-shot catalogue read. On success it passes the snapshot to a new
 * StreamCacheRefresher, along with itself as the way back to the fragment.
 */
package unnamed;

import com.fenlavex.player.stream.STStreamFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The answer to the stream catalogue fetch of STStreamFragment: the catalogue is read, cached and
 * shown by StreamCacheRefresher; a failed fetch only stops the progress.
 */
public final class StreamCatalogueListener implements ValueEventListener {
    public final STStreamFragment owner;

    public StreamCatalogueListener(STStreamFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        new StreamCacheRefresher(this, snapshot).refreshStreams();
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // An error or cancel touches neither the cache nor the list, so whatever was shown before
        // stays.
        owner.showProgress(false);
    }
}
