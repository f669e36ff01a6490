/*
 * Caches the five views of one status row so binding does not search the layout again. The same
 * holder serves both the status list and the saved list. It sets no visibility and no listeners
 * itself, so whichever list binds it must show or hide the buttons that apply and wire their taps.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

/**
 * A row (item_status) of the status list and of the saved list: the thumbnail, the share and save
 * buttons of a status, and the share area and delete button a saved file shows.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumb;
    public final ImageButton shareButton;
    public final ImageButton saveButton;
    public final View container;
    public final ImageButton deleteButton;

    public StatusViewHolder(View itemView) {
        super(itemView);
        this.thumb = itemView.findViewById(R.id.statusThumb);
        this.shareButton = itemView.findViewById(R.id.statusShare);
        this.saveButton = itemView.findViewById(R.id.statusSave);
        this.container = itemView.findViewById(R.id.statusContainer);
        this.deleteButton = itemView.findViewById(R.id.statusDelete);
    }
}
