/*
 * Holds one bookmark row's icon, title and menu views, and routes clicks on the row and on its
 * menu button through a single onClick. A row click reads the BookmarkItem at the bound position
 * from the host BookmarksFragment and acts on its type. It either moves up or down the
 * underscore-separated folder path in the adapter's currentFolder, or opens the item's link in the
 * browser host. A menu click builds a popup of edit actions, adding Paste only for a held
 * BookmarkRecord of the same type, and hands selection to BookmarkMenuListener.
 */
package unnamed;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.strstudioapps.player.stplayer.R;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final BookmarkListAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView menuView;

    public BookmarkViewHolder(final BookmarkListAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = itemView.findViewById(R.id.bookmarkIcon);
        this.titleView = itemView.findViewById(R.id.bookmarkTitle);
        this.menuView = itemView.findViewById(R.id.bookmarkMenu);
        // The row and the menu icon share this listener, and onClick tells them apart by comparing
        // the clicked view with itemView and menuView.
        itemView.setOnClickListener(this);
        menuView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // The cast assumes the adapter's host is a BookmarksFragment; any other host throws
        // ClassCastException on the first click.
        final BookmarksFragment f = (BookmarksFragment) adapter.host;
        if (view == itemView) {
            switch (((BookmarkItem) f.items.get(getBindingAdapterPosition())).type) {
                case "upFolder":
                    // Going up drops the last underscore segment, e.g. "x_2_5" becomes "x_2"; a
                    // path with no underscore makes substring(0, -1) throw.
                    f.adapter.currentFolder = f.adapter.currentFolder.substring(0,
                            f.adapter.currentFolder.lastIndexOf("_"));
                    // The folder list is reloaded before the adapter refresh, so the refreshed
                    // rows come from the new folder.
                    f.loadBookmarks();
                    adapter.refresh();
                    break;
                case "folder":
                    // At the root the appended index is position + 1, elsewhere it is the raw
                    // position, e.g. the row at position 0 adds "_1" at the root but "_0" inside a
                    // folder.
                    if (f.adapter.isBookmarksRoot()) {
                        f.adapter.currentFolder = f.adapter.currentFolder + "_" + (getBindingAdapterPosition() + 1);
                        f.loadBookmarks();
                        adapter.refresh();
                    } else {
                        f.adapter.currentFolder = f.adapter.currentFolder + "_" + getBindingAdapterPosition();
                        f.loadBookmarks();
                        adapter.refresh();
                    }
                    break;
                case "link":
                    // The page is reset before the bookmark's link is loaded, and the three false
                    // flags go to loadUrl unchanged.
                    BrowserHostFragment.of(f.requireActivity()).resetPage();
                    BrowserHostFragment.of(f.requireActivity())
                            .loadUrl(((BookmarkItem) f.items.get(getBindingAdapterPosition())).link, false,
                                    false, false);
                    break;
            }
        } else if (view == menuView) {
            final PopupMenu popupMenu = new PopupMenu(f.requireActivity(), view,
                    Gravity.END);
            // The order values 0, 1, 2 and 4 leave 3 free, so Paste, when added, sorts between Cut
            // and Delete.
            popupMenu.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE,
                    "Rename");
            popupMenu.getMenu().add(Menu.NONE, Menu.NONE, 1, "Copy");
            popupMenu.getMenu().add(Menu.NONE, Menu.NONE, 2, "Cut");
            popupMenu.getMenu().add(Menu.NONE, Menu.NONE, 4, "Delete");
            // Paste is offered only when controller.data holds a record whose type string equals
            // this row's type.
            final BookmarkRecord copyItem = (BookmarkRecord) f.controller.data;
            if (copyItem != null) {
                if (copyItem.type.equals(((BookmarkItem) f.items.get(getBindingAdapterPosition())).type)) {
                    popupMenu.getMenu().add(Menu.NONE, Menu.NONE, 3,
                            "Paste");
                }
            }
            popupMenu.setOnMenuItemClickListener(new BookmarkMenuListener(this));
            popupMenu.show();
        }
    }
}
