/*
 * Binds songs from the fragment's musicList into rows and keeps a selection that survives
 * rebinding. Selection state lives in selectionMode and selectedItems. Each toggle redraws only
 * the changed row and reports the new count to the fragment through updateSelectionMode. Entering
 * selection mode redraws every row so that all menu buttons hide and the check marks can appear.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The all songs list: one row per song of fragment.musicList. A tap plays the song (or toggles it
 * in selection mode, ClickHandler 1), a long press starts selection mode, the row's menu button
 * opens the song sheet (ViewClickDispatcher 1).
 */
public final class AllMusicAdapter extends RecyclerView.Adapter<MusicItemHolder> {
    public final AllMusicFragment fragment;
    /**
     * Read by onBindViewHolder to show the check mark and hide the menu button; a long press sets
     * it.
     */
    public boolean selectionMode;
    /**
     * Insertion-ordered, so songs stay in the order they were picked; membership uses
     * Music.equals, as does indexOf in toggleSelection.
     */
    public final Set<Music> selectedItems = new LinkedHashSet<>();

    public AllMusicAdapter(AllMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before the fragment has its songs.
        List list = fragment.musicList;
        return list != null ? list.size() : 0;
    }

    /** The list has no header rows: a song's index is its adapter position. */
    public int toAdapterPosition(int index) {
        return index;
    }

    /** Adds the song to the selection or takes it out, and shows the new count. */
    public void toggleSelection(Music music) {
        // remove returns false when the song was absent, so one call both adds and removes:
        // toggling the same song twice leaves the set as it was.
        if (!selectedItems.remove(music)) {
            selectedItems.add(music);
        }
        List list = fragment.musicList;
        int index = list != null ? list.indexOf(music) : -1;
        if (index != -1) {
            notifyItemChanged(toAdapterPosition(index));
        }
        fragment.updateSelectionMode(selectedItems.size(), getItemCount(), true);
    }

    @NonNull
    @Override
    public MusicItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicItemHolder(this, MusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicItemHolder holder, int position) {
        Music music = (Music) fragment.musicList.get(position);
        MusicItemBinding binding = holder.binding;
        Context context = binding.root.getContext();
        binding.icon.setVisibility(View.GONE);
        binding.title.setText(MusicFormatter.getDisplayTitle(music));
        binding.title.setTextColor(context.getColor(Intrinsics.areEqual(music.getId(), fragment.currentMusicId)
                ? R.color.app_color : R.color.text_color));
        binding.subtitle.setText(context.getString(R.string.music_row_subtitle, music.getArtist(),
                MusicFormatter.formatDuration(music.getDuration(), false, false)));
        Long albumId = music.getAlbumId();
        Glide.with(context).load(albumId != null ? MusicFormatter.albumArtUri(albumId) : null)
                .placeholder(R.drawable.album_24).error(R.drawable.album_24).centerCrop().into(binding.cover);
        binding.selectedMark.setVisibility(selectionMode && selectedItems.contains(music) ? View.VISIBLE : View.GONE);
        // The preferences are read on every bind, so a change to watched_music_ids shows once the
        // row is bound again.
        Set<String> watched = context.getSharedPreferences("DOWNLOADER_PREFERENCES", 0)
                .getStringSet("watched_music_ids", SetsKt.emptySet());
        // The badge shows for songs whose id is not in the watched set and hides once the id is
        // there.
        binding.watchedBadge.setVisibility(watched != null && watched.contains(String.valueOf(music.getId())) ? View.GONE : View.VISIBLE);
        binding.moreButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        binding.root.setOnClickListener(new ClickHandler(this, music, fragment, binding, 1));
        binding.root.setOnLongClickListener(v -> {
            // Only the first long press clears the set and redraws all rows; later long presses in
            // selection mode just toggle. Example: a long press on the second of three songs gives
            // a selection of one and updateSelectionMode(1, 3, true).
            if (!selectionMode) {
                selectionMode = true;
                selectedItems.clear();
                notifyDataSetChanged();
            }
            toggleSelection(music);
            return true;
        });
        binding.moreButton.setOnClickListener(new ViewClickDispatcher(holder, 1, music));
    }
}
