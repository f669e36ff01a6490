/*
 * Holds one preset row's view for its adapter, which fills presetName itself after the holder is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An equalizer preset row (MultiViewAdapter type 2); presetName is set by the adapter. */
public final class PresetViewHolder extends RecyclerView.ViewHolder {
    public TextView presetName;

    public PresetViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * getBindingAdapterPosition gives the row's position in its own adapter, or
     * RecyclerView.NO_POSITION while the row is not bound.
     */
    public int adapterPosition() {
        return getBindingAdapterPosition();
    }
}
