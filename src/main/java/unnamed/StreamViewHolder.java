/*
 * Holds the name and thumbnail views of a stream row for MultiViewAdapter. It uses the same view
 * ids as StreamAdapter's holder and sets no listener, so taps are wired by whoever binds it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/** A stream row (item_stream) of MultiViewAdapter type 5: its name and thumbnail. */
public final class StreamViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final ImageView thumb;

    public StreamViewHolder(View itemView) {
        super(itemView);
        this.name = itemView.findViewById(R.id.streamName);
        this.thumb = itemView.findViewById(R.id.streamThumbnail);
    }
}
