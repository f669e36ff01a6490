/*
 * Lists the details screen's current songs by reading fragment.musicList on every call, so it
 * shows whatever updateSongs last put there after a notify. Each row shows the title and duration,
 * and the playing song is highlighted. A tap goes to ClickHandler kind 3, which receives the
 * fragment, the song, this adapter and the holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** The songs of the details screen (fragment.musicList); a tap plays the song from that list (ClickHandler 3). */
public final class AlbumSongsAdapter extends RecyclerView.Adapter<MusicItemViewHolder> {
    public final AlbumFragment fragment;

    public AlbumSongsAdapter(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A list that is not set yet shows as no rows.
        List list = fragment.musicList;
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public MusicItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated into the parent; the holder's first argument is null for these
        // rows.
        return new MusicItemViewHolder(null, MusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicItemViewHolder holder, int position) {
        // The position indexes musicList directly, so that list must only change together with a
        // notify; otherwise the index can be out of range.
        Music music = (Music) fragment.musicList.get(position);
        MusicItemBinding binding = holder.binding;
        Context context = binding.root.getContext();
        // Holders are reused, so both visibilities are set on every bind: the cover is hidden and
        // the icon shown.
        binding.cover.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
        binding.title.setText(MusicFormatter.getDisplayTitle(music));
        // areEqual compares null-safely, so a null playingMusicId matches no song.
        boolean playing = Intrinsics.areEqual(music.getId(), fragment.playingMusicId);
        if (playing) {
            // playingPosition is updated only when the playing row is bound; until that row has
            // been bound it keeps its old value.
            fragment.playingPosition = position;
        }
        // The colour is set on every bind, so a reused row does not keep the highlight of another
        // song.
        binding.title.setTextColor(context.getColor(playing ? R.color.app_color : R.color.text_color));
        // The two false flags choose the duration format; they are the same for every row.
        binding.subtitle.setText(MusicFormatter.formatDuration(music.getDuration(), false, false));
        // A new listener is made on each bind, so a reused row never carries the click of its
        // previous song.
        binding.root.setOnClickListener(new ClickHandler(fragment, music, this, holder, 3));
    }
}
