/*
 * Routes button clicks from three screens through one listener, and the constructor used decides
 * which one: a dialog that forwards four strings to startDownload, the folder screen's toolbar
 * buttons, or the player's pause-ad close button. onClick checks kind and sends each click to one
 * path. Fields that a path does not use stay null. The folder path reads the selection from the
 * fragment's adapter. It either opens a delete dialog whose callbacks run deleteSelected, or it
 * installs a new playlist in the static PlayerState and starts the player.
 */
package unnamed;

import com.fenlavex.player.recyclebin.RecycleBinItem;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.PlayerActivity;
import com.fenlavex.player.home.VideoFilesFragment;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The dialog form (handler + four strings) forwards the strings to the handler's target, then
 * dismisses the dialog, so the action runs before the dialog closes. The folder-screen form
 * (VideoFilesFragment, kind) is one of its buttons: 0 closes the selection, 1 opens the search,
 * 2 goes back, 3 deletes the selected videos, 4 plays them.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only in the dialog form; its target receives the four strings in the order first to
     * fourth.
     */
    public final ActionHandler handler;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    /**
     * Dismissed by onClick only after the strings have been forwarded.
     */
    public final AlertDialog dialog;
    /** -1 for the dialog form. */
    public final int kind;
    public final VideoFilesFragment fragment;
    /** The player screen, for kind 7 (the close button of the pause ad). */
    public final com.fenlavex.player.PlayerActivity player;

    /**
     * Folder-screen form. Only fragment and kind are set, so kind must not be -1 here, because -1
     * selects the dialog path, which reads handler and dialog.
     */
    public ActionClickListener(VideoFilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.handler = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.dialog = null;
        this.player = null;
    }

    /**
     * Player form. Callers pass 7, because any other kind is sent to the folder-screen path, which
     * needs the fragment that this form leaves null.
     */
    public ActionClickListener(int kind, com.fenlavex.player.PlayerActivity player) {
        this.kind = kind;
        this.player = player;
        this.fragment = null;
        this.handler = null;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.dialog = null;
    }

    /**
     * Dialog form, marked by kind -1, so that onClick skips both the pause-ad check and the
     * folder-screen path.
     */
    public ActionClickListener(ActionHandler actionHandler, String str, String str2, String str3, String str4, AlertDialog alertDialog) {
        this.handler = actionHandler;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.dialog = alertDialog;
        this.kind = -1;
        this.fragment = null;
        this.player = null;
    }

    @Override
    public final void onClick(View view) {
        // The order matters: 7 is tested first, then every other kind except -1 goes to the folder
        // screen, and only -1 reaches the dialog lines.
        if (kind == 7) {
            // The pause ad's close button hides the ad over the paused video.
            player.adContainer.setVisibility(View.GONE);
            return;
        }
        if (kind != -1) {
            onFolderScreenClick();
            return;
        }
        // The forward happens while the dialog still exists; if the call throws, dismiss is
        // skipped and the dialog stays open.
        handler.target.startDownload(this.first, this.second, this.third, this.fourth);
        dialog.dismiss();
    }

    /**
     * requireActivity throws when the fragment is detached, so a click that arrives after detach
     * fails here before any branch runs.
     */
    private void onFolderScreenClick() {
        VideoFilesFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 0:
                // Passing (0, 0, false) is also how the play branch and deleteSelected reset the
                // selection after they act.
                fragment.onSelectionChanged(0, 0, false);
                return;
            case 1:
                // Hides the title, sort and search buttons so that the expanded search view takes
                // their place in the bar.
                fragment.folderNameText.setVisibility(View.GONE);
                fragment.sortButton.setVisibility(View.GONE);
                fragment.searchButton.setVisibility(View.GONE);
                fragment.searchView.setVisibility(View.VISIBLE);
                fragment.searchView.onActionViewExpanded();
                return;
            case 2:
                // Going through the dispatcher runs any registered back callbacks, the same as the
                // system back key does.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3: {
                VideoListAdapter adapter = fragment.adapter;
                // A null adapter counts as an empty selection and shows the same toast.
                List<VideoItem> videos = adapter != null ? adapter.getSelectedVideos() : new ArrayList<>();
                if (videos.isEmpty()) {
                    Toast.makeText(activity, R.string.no_videos_selected, Toast.LENGTH_SHORT).show();
                    return;
                }
                // One video is shown by its display name; several are shown as a count, for
                // example three selected formats selected_count with 3.
                String name = videos.size() == 1 ? videos.get(0).displayName
                        : activity.getString(R.string.selected_count, videos.size());
                // The dialog's two callbacks map to moving to the bin (true) and deleting
                // permanently (false); both act on the same captured list.
                FileOperations.showDeleteDialog(activity, name, () -> deleteSelected(videos, true), () -> deleteSelected(videos, false));
                return;
            }
            // Kind 4, and any other kind not matched above, plays the selection.
            default: {
                VideoListAdapter adapter = fragment.adapter;
                List<VideoItem> videos = adapter != null ? adapter.getSelectedVideos() : new ArrayList<>();
                if (videos.isEmpty()) {
                    Toast.makeText(activity, R.string.no_videos_selected, Toast.LENGTH_SHORT).show();
                    return;
                }
                // An open player is finished and its static reference cleared before the new
                // playlist is installed, so the shared state is not left pointing at the old
                // screen.
                PlayerActivity player = PlayerState.playerActivity;
                if (player != null) {
                    player.finish();
                    PlayerState.playerActivity = null;
                }
                // The playlist gets its own list copy of the selected items.
                PlayerState.playlist = new ArrayList<>(videos);
                Intent intent = new Intent(activity, PlayerActivity.class);
                // Playback starts at index 0, and the title passed is that of the first selected
                // video.
                intent.putExtra("position", 0);
                intent.putExtra("video_title", videos.get(0).title);
                activity.startActivity(intent);
                // The selection is cleared only after the player intent has been sent.
                fragment.onSelectionChanged(0, 0, false);
            }
        }
    }

    /**
     * Moves the selected videos to the recycle bin (toBin) or deletes them: from API 30 through one
     * system delete request (bin copies are made first), below that file by file; then the folder
     * reloads.
     */
    private Object deleteSelected(List<VideoItem> videos, boolean toBin) {
        // Called from the delete dialog's callbacks; the list is never empty here, because the
        // caller returns early on an empty selection.
        FragmentActivity activity = fragment.requireActivity();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> uris = new ArrayList<>();
                ArrayList<RecycleBinItem> copies = new ArrayList<>();
                for (VideoItem video : videos) {
                    // video.id must be a decimal MediaStore row id; a non-numeric id throws
                    // NumberFormatException, which the catch below treats as a failed delete.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id));
                    if (toBin) {
                        RecycleBinItem copy = RecycleBin.queryAndCopy(activity, uri, "video");
                        // When the bin copy fails, that video is left out of the delete request,
                        // so no video is deleted without its copy.
                        if (copy == null) continue;
                        copies.add(copy);
                    }
                    uris.add(uri);
                }
                // Empty when every bin copy failed; no system request is made.
                if (uris.isEmpty()) {
                    Toast.makeText(activity, R.string.cant_delete, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                // Copies are registered as pending before the request is built; if building or
                // launching it throws, the catch clears them.
                if (toBin) RecycleBin.setPending(copies);
                IntentSender sender = MediaStore.createDeleteRequest(activity.getContentResolver(), uris).getIntentSender();
                // Returns at once, so on API 30 and above the selection reset and reload at the
                // end of the method do not run on this path.
                fragment.launchIntentSender(sender, new ArrayList(videos));
                return Unit.INSTANCE;
            }
            // Counts the files that succeed; the toast reports success if at least one works. For
            // example, 3 selected with 1 success shows the moved or deleted message, and 0
            // successes shows cant_delete.
            int done = 0;
            for (VideoItem video : videos) {
                boolean ok = toBin ? RecycleBin.recycleFile(activity, video.path, "video") != null
                        : RecycleBin.deleteMediaFile(activity, video.path, null, "video");
                if (ok) done++;
            }
            Toast.makeText(activity, done == 0 ? R.string.cant_delete
                    : toBin ? R.string.item_moved_to_recycle_bin : R.string.video_deleted, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Drops any bin copies registered above, so no pending entries remain after a failure.
            RecycleBin.clearPending();
            e.printStackTrace();
            Toast.makeText(activity, R.string.cant_delete, Toast.LENGTH_SHORT).show();
        }
        // Reached after the file-by-file loop or after any exception, so the list is refreshed
        // either way.
        fragment.onSelectionChanged(0, 0, false);
        fragment.loadVideos();
        return Unit.INSTANCE;
    }
}
