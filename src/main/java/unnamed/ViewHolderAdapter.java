/*
 * RecyclerView adapter over a mutable list of Music items. Each row shows a title, the artist and
 * a close-icon button, and the item equal to highlighted is drawn in the app colour. Row taps and
 * button taps both go through one PlaybackUpdateAction built at each bind; the only difference is
 * the int passed to it. openItem removes an entry in place, saves the shortened list through
 * SettingsStore.lruCache and then notifies the removal, so items is state that the saved queue and
 * the view must agree on.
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

/**
 * The queue sheet's list (items: the queued songs, highlighted: the one playing). A tap plays the
 * song (PlaybackUpdateAction with 8); the row's button takes the song out of the queue (openItem).
 */
public final class ViewHolderAdapter extends RecyclerView.Adapter<MusicItemViewHolder> {
    public final QueueDialogFragment fragment;
    /**
     * Changed in place by openItem; when null, getItemCount reports zero, so no row is ever bound.
     */
    public List items;
    /**
     * Compared with each row's Music by Intrinsics.areEqual, which is equals with nulls handled,
     * so a null highlight matches no non-null song.
     */
    public Object highlighted;
    /**
     * Starts at -1; setSelectedPosition writes it.
     */
    public int selectedPosition = -1;

    public ViewHolderAdapter(QueueDialogFragment fragment, List items, Object highlighted) {
        this.fragment = fragment;
        this.items = items;
        this.highlighted = highlighted;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void refreshItem(int position) {
        // Negative positions, such as the -1 default, are ignored instead of being passed to
        // notifyItemChanged.
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /** The row's button: the song leaves the queue. */
    public void openItem(Context context, int position) {
        // Out-of-range positions are ignored, so a stale position such as -1 after a row has gone
        // changes nothing.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // Saved after the removal so the stored queue matches the list on screen; for example,
            // removing index 1 of three songs saves the two that are left.
            SettingsStore.lruCache.get(context).saveQueueSongs(items);
            // notifyItemRemoved instead of a full refresh; the rows after it shift up by one
            // position.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public MusicItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicItemViewHolder(null, MusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MusicItemViewHolder holder, int position) {
        Music music = (Music) items.get(position);
        MusicItemBinding binding = holder.binding;
        Context context = binding.root.getContext();
        // Cover, button visibility and icon are set on every bind, so a recycled holder never
        // keeps another row's state.
        binding.cover.setVisibility(View.GONE);
        binding.title.setText(MusicFormatter.getDisplayTitle(music));
        binding.title.setTextColor(context.getColor(Intrinsics.areEqual(music, highlighted) ? R.color.app_color : R.color.text_color));
        binding.subtitle.setText(music.getArtist());
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.moreButton.setImageResource(R.drawable.close_ic);
        // The lambdas capture the holder rather than the bind-time position, so a click is tied to
        // what the holder shows when it is tapped.
        PlaybackUpdateAction action = new PlaybackUpdateAction(this, 2, fragment);
        binding.root.setOnClickListener(v -> action.invoke(holder, 8));
        binding.moreButton.setOnClickListener(v -> action.invoke(holder, 0));
    }
}
