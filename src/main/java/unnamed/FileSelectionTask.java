/*
 * Carries six values into run(), which for type 0 treats target as a directory fragment and
 * session as an activity. It shows a toast, then takes one of three paths. It opens uri directly
 * when the view model is in selection mode with no items, reloads the whole listing when
 * forceReload is set or uri matches the current URI, or else resets the matching pending item. The
 * list-changing paths hold DirectoryBaseFragment.LOCK while they edit items and notify the
 * adapters.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;
import android.net.Uri;

import com.strstudioapps.player.stplayer.R;

public final class FileSelectionTask implements Runnable {
    public final int type;

    public final Object target;

    public final Object session;

    public final int index;

    public final Object uri;

    public final boolean forceReload;

    public FileSelectionTask(Object target, Object session, int index, Object uri, boolean forceReload,
                             int type) {
        this.type = type;
        this.target = target;
        this.session = session;
        this.index = index;
        this.uri = uri;
        this.forceReload = forceReload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DirectoryBaseFragment directoryFragment = (DirectoryBaseFragment) this.target;
                Activity activity = (Activity) this.session;
                // index is the only format argument of the toast string and is not used as a list
                // position here.
                Toast.makeText(activity, directoryFragment.formatString(new Object[]{this.index}, R.string.gallery_selected_files_imported), Toast.LENGTH_SHORT).show();

                GalleryListener currentState = directoryFragment.browserViewModel;
                if (currentState.selectionMode && currentState.items.isEmpty()) {
                    directoryFragment.preferences.open((Uri) this.uri, true, null);
                    directoryFragment.refreshContent();
                    break;
                }

                // URIs match by their string forms; a null on either side never matches, which
                // leaves forceReload as the only trigger.
                if (this.forceReload || (this.uri != null && directoryFragment.browserViewModel.currentUri != null
                        && ((Uri) this.uri).toString().equals(directoryFragment.browserViewModel.currentUri.toString()))) {
                    synchronized (DirectoryBaseFragment.LOCK) {
                        // The size is read before clear(), since afterwards it is 0 and
                        // notifyItemRangeRemoved(0, 0) would report nothing; with 12 items,
                        // positions 0 to 11 are reported removed.
                        int oldSize = directoryFragment.browserViewModel.items.size();
                        directoryFragment.browserViewModel.items.clear();
                        directoryFragment.browserViewModel.selectedItems.clear();
                        directoryFragment.mediaAdapter.notifyItemRangeRemoved(0, oldSize);
                        directoryFragment.pagerAdapter.notifyItemRangeRemoved(0, oldSize);
                        directoryFragment.browserViewModel.loaded = false;
                        directoryFragment.findFilesIn(directoryFragment.browserViewModel.currentUri);
                    }

                    break;
                }

                synchronized (DirectoryBaseFragment.LOCK) {
                    for (int i = 0, p = directoryFragment.browserViewModel.items.size(); i < p; i++) {
                        GalleryItem item = (GalleryItem) directoryFragment.browserViewModel.items.get(i);
                        // The first pending item whose non-null URI equals uri gets state 0 and a
                        // redraw; the method returns whether or not one matched.
                        if (!item.pending || item.uri == null || !item.uri.equals((Uri) this.uri))
                            continue;
                        item.state.set(0);
                        directoryFragment.mediaAdapter.notifyItemChanged(i);
                        return;
                    }
                    return;
                }
            default:
                // library-internal (an R8-merged request queue of a library), kept as recovered: no public API
                /*
                ListenerHost listenerHost = (ListenerHost) this.target;
                Request request = (Request) this.session;
                listenerHost.enqueue(request, new Callback2(listenerHost, this.index, (Payload) this.uri, this.forceReload));
                */
                break;
        }
    }
}
