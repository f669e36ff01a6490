/*
 * Dispatches a click by its kind and by which fragment the listener was built for. Kind 0
 * navigates up for any fragment. Otherwise a CleanupFragment navigates to the duplicate screen or
 * the larger-files screen, and any other fragment is treated as a DuplicateFragment. There, kind 1
 * turns the selection into content URIs for the delete dialog, and any other kind selects every
 * listed video, then refreshes the list and the summary.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenlavex.player.cleanup.CleanupFragment;
import com.fenlavex.player.cleanup.duplicate.DuplicateFragment;
import com.fenlavex.player.cleanup.model.CleanupVideo;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

/**
 * Clicks of the cleanup screens. On the overview: 0 back, 1 duplicate videos, 2 large music,
 * 3 large videos. On the duplicate list: 0 back, 1 delete the selection (recycle bin or
 * permanently), 2 select every listed video.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            NavHostFragment.findNavController(this.fragment).navigateUp();
            return;
        }
        if (this.fragment instanceof CleanupFragment) {
            if (this.kind == 1) {
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_cleanupFragment_to_duplicateFragment);
            } else {
                Bundle args = new Bundle();
                // The larger-files screen gets isAudio true for kind 2 (music) and false for kind
                // 3 (videos); any other non-zero kind also arrives here with false.
                args.putBoolean("isAudio", this.kind == 2);
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_cleanupFragment_to_largerFilesFragment, args);
            }
            return;
        }
        // Precondition: a fragment that is not a CleanupFragment must be a DuplicateFragment, or
        // this cast throws ClassCastException.
        DuplicateFragment duplicate = (DuplicateFragment) this.fragment;
        if (this.kind == 1) {
            // With nothing selected, the click does nothing and no dialog opens.
            if (duplicate.selectedVideos.isEmpty()) {
                return;
            }
            ArrayList uris = new ArrayList();
            for (Object video : duplicate.selectedVideos) {
                uris.add(CleanupScanner.contentUri((CleanupVideo) video, false));
            }
            // With exactly one video selected its name goes to the dialog; with several the name
            // is null.
            String name = duplicate.selectedVideos.size() == 1 ? ((CleanupVideo) duplicate.selectedVideos.get(0)).getName() : null;
            FileOperations.showDeleteDialog(duplicate.requireContext(), name, new ActionRunner(5, duplicate), new DeferredActionTask(duplicate, 9, uris));
            return;
        }
        // Clearing first keeps selectedVideos free of duplicates, since every video is added back
        // below.
        duplicate.selectedVideos.clear();
        for (Object video : duplicate.videos) {
            ((CleanupVideo) video).setChecked(true);
            duplicate.selectedVideos.add(video);
        }
        // The adapter may not exist yet; the summary is updated either way.
        if (duplicate.adapter != null) {
            duplicate.adapter.notifyDataSetChanged();
        }
        duplicate.updateSelectionSummary();
    }
}
