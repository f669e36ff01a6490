/*
 * Inflates vault_grid_item without attaching it to a parent, and caches the tile's thumbnail,
 * selection overlay and name views for the grid's holders.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavex.player.vault.views.PressableConstraintLayout;
import com.strstudioapps.player.stplayer.R;

/** View binding of layout/vault_grid_item: a tile of the vault grid. */
public final class GridItemBinding {
    public final PressableConstraintLayout root;
    public final ImageView thumbnail;
    public final View selectedOverlay;
    public final TextView fileName;

    private GridItemBinding(View v) {
        // The layout root must be a PressableConstraintLayout, or this cast throws.
        root = (PressableConstraintLayout) v;
        thumbnail = v.findViewById(R.id.thumbnail);
        selectedOverlay = v.findViewById(R.id.selectedOverlay);
        fileName = v.findViewById(R.id.fileName);
    }

    public static GridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the grid's RecyclerView attaches the tile itself.
        return new GridItemBinding(inflater.inflate(R.layout.vault_grid_item, parent, false));
    }
}
