/*
 * Receives results from activity launchers of a vault directory screen, and mode chooses how each
 * result is read. Mode 0 takes a picked document tree, keeps read and write access to it across
 * restarts, stores its URI in the screen's preferences and refreshes the content. Any other mode
 * takes a list of picked URIs, keeps the media files among them, loads them into the export
 * selection state and shows a chooser dialog. Both paths do nothing when the result is null, the
 * fragment has no context, or, for lists, the fragment's state is no longer safe for a dialog.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.fenlavex.player.vault.DirectoryFragment;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * 0 means the result is a single tree Uri; any other value means it is a List of Uris.
     */
    public final int mode;
    public final DirectoryFragment fragment;

    public ActivityResultHandler(DirectoryFragment directoryFragment, int i) {
        this.mode = i;
        this.fragment = directoryFragment;
    }

    /**
     * Refreshes position i in both the pager adapter and the media adapter, so that the two views
     * of the same item stay in step.
     */
    public void onPositionChanged(int i) {
        DirectoryBaseFragment directoryBaseFragment = fragment;
        directoryBaseFragment.pagerAdapter.notifyItemChanged(i);
        directoryBaseFragment.mediaAdapter.refresh(i);
    }

    @Override
    public void onActivityResult(Object obj) {
        // Index for the list loop; only the list branch uses it.
        int i = 0;
        switch (mode) {
            case 0:
                // A null result, such as when the picker is closed without a choice, is ignored.
                Uri uri = (Uri) obj;
                if (uri != null) {
                    DirectoryFragment directoryFragment = fragment;
                    Context context = directoryFragment.getContext();
                    // A null context means the fragment is detached, and the result is dropped.
                    if (context != null) {
                        DocumentFile document = VaultFiles.fromTreeUri(context, uri);
                        // Flag 3 is read plus write permission (1 | 2); taking it as persistable
                        // keeps access to the tree after the app restarts.
                        context.getContentResolver().takePersistableUriPermission(uri, 3);
                        // Saves the tree's URI string with true and calls refreshContent once the
                        // update has been made.
                        directoryFragment.preferences.update(uri.toString(), true, directoryFragment::refreshContent);
                        return;
                    }
                    return;
                }
                return;
            default:
                List list2 = (List) obj;
                if (list2 != null && !list2.isEmpty()) {
                    Log.e("DirectoryFragment", "onActivityResult: " + list2.size());
                    DirectoryFragment directoryFragment2 = fragment;
                    Context context2 = directoryFragment2.getContext();
                    // isStateSafe is required because a dialog fragment cannot be shown after the
                    // fragment's state has been saved.
                    if (context2 != null && directoryFragment2.isStateSafe()) {
                        ArrayList arrayList = new ArrayList();
                        while (i < list2.size()) {
                            Uri uri2 = (Uri) list2.get(i);
                            DocumentFile document2 = VaultFiles.fromSingleUri(context2, uri2);
                            // Keeps only image, video and audio types; a file with a null type is
                            // skipped.
                            if (document2.getType() != null && (document2.getType().startsWith("image/") || document2.getType().startsWith("video/") || document2.getType().startsWith("audio/"))) {
                                // A file is dropped only when its name both starts with
                                // ".stplayer." and ends with ".stplayer". For example,
                                // ".stplayer.a.stplayer" is skipped, while "a.stplayer" is kept.
                                if (!document2.getName().endsWith(".stplayer") || !document2.getName().startsWith(".stplayer.")) {
                                    arrayList.add(document2);
                                }
                            }
                            i++;
                        }
                        // Nothing is shown when no file passes the filters or when the export view
                        // model is missing.
                        if (!arrayList.isEmpty() && directoryFragment2.exportViewModel != null) {
                            // Both lists are cleared first, so the dialog shows only this batch,
                            // with nothing left selected from before.
                            directoryFragment2.exportViewModel.items.clear();
                            directoryFragment2.exportViewModel.selectedItems.clear();
                            directoryFragment2.exportViewModel.items.addAll(arrayList);
                            SelectionState selectionState = directoryFragment2.exportViewModel;
                            GalleryListener galleryListener = directoryFragment2.browserViewModel;
                            // The sort and layout settings are copied from the browser state so
                            // that the chooser matches the current screen.
                            selectionState.sortMode = galleryListener.sortMode;
                            selectionState.layoutMode = galleryListener.layoutMode;
                            new ChooserDialog().show(directoryFragment2.getChildFragmentManager(), null);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
