/*
 * One listener class serves three controls of LargerFilesFragment, chosen by kind. Delete builds a
 * content uri for each selected item and opens FileOperations' confirmation dialog, with an
 * ActionRunner and a DeferredActionTask holding the uris as its callbacks. The size control lists
 * SIZES_MB and passes the chosen value to setMinSizeMb.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;
import com.fenlavex.player.cleanup.model.CleanupVideo;

import java.util.ArrayList;

/** Clicks of the larger-files screen: 0 back, 1 delete the selection, 2 pick the size threshold. */
public final class LargerFilesClickListener implements View.OnClickListener {
    /** The thresholds offered, in MB. */
    public static final int[] SIZES_MB = {10, 25, 50, 100, 250, 500};

    public final LargerFilesFragment fragment;
    public final int kind;

    public LargerFilesClickListener(LargerFilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LargerFilesFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1: {
                // With nothing selected, no dialog opens.
                if (fragment.selectedVideos.isEmpty()) {
                    return;
                }
                ArrayList uris = new ArrayList();
                for (Object video : fragment.selectedVideos) {
                    // The fragment's isAudio flag goes with every item to
                    // CleanupScanner.contentUri.
                    uris.add(CleanupScanner.contentUri((CleanupVideo) video, fragment.isAudio));
                }
                // Exactly one selected item gives the dialog its name; two or more give null.
                String name = fragment.selectedVideos.size() == 1 ? ((CleanupVideo) fragment.selectedVideos.get(0)).getName() : null;
                FileOperations.showDeleteDialog(fragment.requireContext(), name, new ActionRunner(9, fragment), new DeferredActionTask(fragment, 13, uris));
                return;
            }
            default: {
                String[] labels = new String[SIZES_MB.length];
                for (int i = 0; i < SIZES_MB.length; i++) {
                    // The labels follow SIZES_MB index by index, so which in the click handler
                    // indexes the same array: choosing the third label sets 50.
                    labels[i] = SIZES_MB[i] + " MB";
                }
                new AlertDialog.Builder(fragment.requireContext())
                        .setItems(labels, (dialog, which) -> fragment.setMinSizeMb(SIZES_MB[which]))
                        .show();
            }
        }
    }
}
