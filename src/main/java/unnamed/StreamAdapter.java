/*
 * Shows one category's streams from a list that callers fill directly. Each bind sets the name,
 * loads the thumbnail with Glide when there is one, and attaches a tap listener. That listener
 * passes the StreamItem to the Kotlin callback given at construction. Callers must change items
 * and then call refreshItems, because the adapter is not told about edits otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavex.player.stream.StreamItem;
import com.strstudioapps.player.stplayer.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** The streams of one category (item_stream: thumbnail and name); a tap hands the item on. */
public final class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamHolder> {
    /**
     * The list is never copied or filtered here; whatever callers put in is shown in that order.
     */
    public final ArrayList<StreamItem> items = new ArrayList<>();
    public final Function1 onClick;

    public StreamAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    public void refreshItems() {
        // Redraws every row, since the adapter tracks no per-item changes.
        notifyDataSetChanged();
    }

    @Override
    public StreamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamHolder holder, int position) {
        StreamItem item = items.get(position);
        holder.name.setText(item.getName());
        // An empty thumbnail string skips the Glide load entirely.
        if (item.getThumbnail().length() > 0) {
            Glide.with(holder.itemView.getContext()).load(item.getThumbnail()).into(holder.thumbnail);
        }
        // A new listener is set on every bind and captures this position's item, so a recycled row
        // always reports the stream it currently shows.
        holder.itemView.setOnClickListener(view -> {
            // A null callback makes taps do nothing.
            if (onClick != null) {
                onClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StreamHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public StreamHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.streamThumbnail);
            this.name = itemView.findViewById(R.id.streamName);
        }
    }
}
