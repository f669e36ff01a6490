/*
 * Binds the pages of the now playing pager from items, a raw list holding Music objects. Each page
 * shows the title, the artist and album art loaded by Glide. The count and the binding read the
 * list directly, so whoever changes it must notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavex.player.audioplayer.model.Music;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;
import java.util.List;

/** The pages of the now playing pager: one per song of the playing list (items). */
public final class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.PageHolder> {
    /**
     * Raw-typed; onBindViewHolder casts each element to Music, so anything else stored here fails
     * when its page is bound.
     */
    public List items = new ArrayList();

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView art;
        final TextView title;
        final TextView artist;

        PageHolder(View view) {
            super(view);
            art = view.findViewById(R.id.page_art);
            title = view.findViewById(R.id.page_title);
            artist = view.findViewById(R.id.page_artist);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages rather than failing.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        Music music = (Music) items.get(position);
        holder.title.setText(MusicFormatter.getDisplayTitle(music));
        holder.artist.setText(music.getArtist());
        Long albumId = music.getAlbumId();
        // A song without an album id loads null, which leaves Glide showing album_24; the same
        // drawable covers a missing or unreadable cover and shows while loading. centerCrop fills
        // the view without distortion.
        Glide.with(holder.art).load(albumId != null ? MusicFormatter.albumArtUri(albumId) : null)
                .placeholder(R.drawable.album_24).error(R.drawable.album_24).centerCrop().into(holder.art);
    }
}
