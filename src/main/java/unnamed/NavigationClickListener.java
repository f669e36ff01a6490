/*
 * Click handler for a video list row, where the position field selects the action rather than
 * naming a list index. Case 0 handles a row tap. In selection mode it toggles the tapped row.
 * Otherwise it closes any running player, records the video id as watched, publishes the adapter's
 * list to PlayerState and starts PlayerActivity at that index. Any other value performs a click on
 * the row view and then dismisses the adapter's action sheet.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.fenlavex.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Action selector, not a list index: 0 runs the tap path, and any other value runs the
     * click-and-dismiss path.
     */
    public final int position;
    public final RecyclerView.ViewHolder adapterHost;
    public final VideoListAdapter holder;

    public NavigationClickListener(RecyclerView.ViewHolder adapterHost, VideoListAdapter holder, int position) {
        this.position = position;
        this.adapterHost = adapterHost;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        VideoListAdapter holder = this.holder;
        RecyclerView.ViewHolder adapterHost = this.adapterHost;
        switch (this.position) {
            case 0: {
                // The adapter position is read at click time because rows can move after binding;
                // -1 means the holder is no longer bound, so the tap is ignored.
                int clickedIndex = adapterHost.getAdapterPosition();
                if (clickedIndex != -1) {
                    boolean selectionMode = holder.selectionMode;
                    ArrayList playlist = holder.items;
                    FragmentActivity activity = holder.activity;
                    if (selectionMode) {
                        holder.toggleSelection(clickedIndex);
                    } else {
                        try {
                            // Keeps one player at a time by finishing the existing one and
                            // clearing the static reference before a new one launches.
                            PlayerActivity currentPlayer = PlayerState.playerActivity;
                            if (currentPlayer != null) {
                                currentPlayer.finish();
                                PlayerState.playerActivity = null;
                            }
                            SharedPreferences sharedPreferencesDownloaderPreferences = activity.getSharedPreferences("DOWNLOADER_PREFERENCES", Context.MODE_PRIVATE);
                            // The stored set is copied before the id is added, because the
                            // instance returned by getStringSet must not be modified; writing back
                            // a new set is what persists the change.
                            Set<String> videoIds = sharedPreferencesDownloaderPreferences.getStringSet("watched_video_ids", new HashSet<String>());
                            if (videoIds == null) {
                                videoIds = new HashSet<>();
                            }
                            Set<String> mutableVideoIds = new HashSet<>(videoIds);
                            mutableVideoIds.add(((VideoItem) playlist.get(clickedIndex)).id);
                            sharedPreferencesDownloaderPreferences.edit().putStringSet("watched_video_ids", mutableVideoIds).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(activity, PlayerActivity.class);
                        // The player receives only the index. The list itself goes through the
                        // static PlayerState.playlist field, which is set before startActivity so
                        // it is in place when the player starts.
                        intent.putExtra("position", clickedIndex);
                        intent.putExtra("video_title", ((VideoItem) playlist.get(clickedIndex)).title);
                        PlayerState.playlist = playlist;
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            default: {
                adapterHost.itemView.performClick();
                BottomSheetDialog actionSheet = holder.actionSheet;
                // The action sheet may never have been created, so null is skipped.
                if (actionSheet != null) {
                    actionSheet.dismiss();
                }
                return;
            }
        }
    }
}
