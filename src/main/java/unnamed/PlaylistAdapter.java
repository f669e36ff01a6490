/*
 * Binds each row to one VideoItem of the shared playlist by position, so PlayerState's list and
 * currentIndex are the only source for both the text and the highlight. A tap changes currentIndex
 * and lets the activity play that item, then closes the panel and its overlay.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.PlayerActivity;
import com.strstudioapps.player.stplayer.R;

/** The player's playlist panel: the names of PlayerState.playlist, the playing one marked; a tap plays it. */
public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Holder> {
    public final PlayerActivity activity;

    public PlaylistAdapter(PlayerActivity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public Holder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.playlistItemTitle);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem item = (VideoItem) PlayerState.playlist.get(position);
        holder.titleView.setText(item.displayName);
        // Only the row at currentIndex is highlighted and every other row is white; the colour is
        // set at bind time.
        holder.titleView.setTextColor(this.activity.getResources().getColor(position == PlayerState.currentIndex ? R.color.primary : android.R.color.white));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time because the bound position can be out of date
            // after changes; NO_POSITION, during a pending layout, makes the tap do nothing.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // savePosition runs while currentIndex still names the old item, before it is
            // replaced.
            this.activity.savePosition();
            PlayerState.currentIndex = index;
            this.activity.playCurrent();
            this.activity.playlistPanel.setVisibility(View.GONE);
            this.activity.overlay.setVisibility(View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        // A playlist that is not set shows an empty panel instead of failing.
        return PlayerState.playlist == null ? 0 : PlayerState.playlist.size();
    }
}
