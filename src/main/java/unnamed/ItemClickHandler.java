/*
 * Handles a tap on a video row or on its sheet's play action for a MediaListAdapter. The adapter
 * position is first mapped to an index in adapter.items. Then either the adapter toggles that
 * index, or the video is recorded as watched in both the stored preference set and
 * adapter.watchedIds and handed to PlayerActivity. PlayerState is shared with the player: any open
 * player is finished and the playlist replaced before the new one starts, so the intent's position
 * indexes that new playlist.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.fenlavex.player.PlayerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Tap on a video row (kind 1) or on "play" in its sheet (kind 0): while videos are being selected
 * the row is toggled; otherwise the video is marked watched and the player opens on the whole
 * list at that video (any open player is closed first).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final MediaItemViewHolder holder;
    public final MediaListAdapter adapter;
    public final int kind;

    public ItemClickHandler(MediaItemViewHolder holder, MediaListAdapter adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // -1 means the holder is no longer bound to a row, so the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == -1) return;
        // With the ad shown, positions above 2 shift down by one: position 5 reads items[4], while
        // positions 0 to 2 map to themselves.
        int index = adapter.showVideoAd && position > 2 ? position - 1 : position;
        // The sheet is dismissed before the index check, so it closes even when the tap is then
        // ignored.
        if (kind == 0 && adapter.folderClickListener instanceof Dialog) {
            ((Dialog) adapter.folderClickListener).dismiss();
        }
        // Guards against adapter.items having shrunk since the row was bound.
        if (index < 0 || index >= adapter.items.size()) return;
        // Only row taps toggle during selection; the sheet's play action (kind 0) still plays.
        if (kind != 0 && adapter.selecting) {
            adapter.toggleSelection(index);
            return;
        }
        Activity activity = (Activity) adapter.context;
        VideoItem video = (VideoItem) adapter.items.get(index);
        SharedPreferences prefs = activity.getSharedPreferences("DOWNLOADER_PREFERENCES", 0);
        Set<String> stored = prefs.getStringSet("watched_video_ids", new HashSet<>());
        // The set returned by getStringSet must not be modified in place, so a copy is edited and
        // written back whole.
        Set<String> watched = new HashSet<>(stored == null ? new HashSet<>() : stored);
        watched.add(video.id);
        prefs.edit().putStringSet("watched_video_ids", watched).apply();
        ((HashSet) adapter.watchedIds).add(video.id);
        // Uses the unshifted adapter position, because that is where the row sits on screen.
        adapter.notifyItemChanged(position);

        // Only one player is kept: the old one is finished and its reference cleared before the
        // next starts.
        PlayerActivity player = PlayerState.playerActivity;
        if (player != null) {
            player.finish();
            PlayerState.playerActivity = null;
        }
        // A copy, so later changes to adapter.items do not move entries under the player's index.
        PlayerState.playlist = new ArrayList<>(adapter.items);
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("video_title", video.displayName);
        activity.startActivity(intent);
    }
}
