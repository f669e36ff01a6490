/*
 * Holds the views of one folder page of the vault pager, passed in by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavex.player.vault.views.PressableConstraintLayout;

/** View binding of layout/adapter_gallery_viewpager_item_directory: a folder page of the vault pager. */
public final class DirectoryItemBinding {
    /**
     * Root of the page; a PressableConstraintLayout.
     */
    public final PressableConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final ImageView thumbnail;

    public DirectoryItemBinding(PressableConstraintLayout root, ImageView icon, TextView title, ImageView thumbnail) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
