/*
 * Carries out the popup menu actions of one bookmark row on the folder being shown. Each action
 * first turns the row's adapter position into the stored oid. Rename and delete edit the store
 * directly. Copy and cut hold a record through the fragment's controller, and paste writes it
 * back. Afterwards the fragment reloads its items, the adapter redraws and the paste button is
 * updated.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

/**
 * Menu of a bookmark row, by item order: 0 Rename, 1 Copy, 2 Cut, 3 Paste (before this row),
 * 4 Delete. A row's stored oid is its list position + 1 in the root folder; inside a folder the
 * ".." row takes position 0, so the oid is the position itself.
 */
public final class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BookmarkViewHolder holder;

    public BookmarkMenuListener(BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        BookmarksFragment f = (BookmarksFragment) holder.adapter.host;
        BookmarkStore store = f.adapter;
        // A row that is no longer bound reports -1 (RecyclerView.NO_POSITION), and the tap is
        // ignored.
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return false;
        }
        // Example: the third row (position 2) is oid 3 in the root but oid 2 inside a folder,
        // where the ".." row is position 0.
        int oid = store.isBookmarksRoot() ? position + 1 : position;
        switch (menuItem.getOrder()) {
            case 0: {
                BookmarkItem item = f.items.get(position);
                EditText input = new EditText(f.requireContext());
                input.setText(item.title);
                new AlertDialog.Builder(f.requireContext())
                        .setTitle("Rename")
                        .setView(input)
                        .setPositiveButton("OK", (dialog, which) -> {
                            ContentValues values = new ContentValues();
                            values.put("title", input.getText().toString());
                            // The table is named after the current folder, with the name in square
                            // brackets as an SQL identifier. The oid is the one captured when the
                            // menu was tapped, not when OK is pressed.
                            store.database.update("[" + store.currentFolder + "]", values, "oid = ?", new String[]{String.valueOf(oid)});
                            f.loadBookmarks();
                            holder.adapter.refresh();
                        })
                        .setNegativeButton("Cancel", new DismissListener(0))
                        .show();
                return true;
            }
            case 1:
            case 2:
                f.controller.loadRecord(oid);
                ((BookmarkRecord) f.controller.data).cut = menuItem.getOrder() == 2;
                f.showPasteButton();
                return true;
            case 3:
                f.controller.persistRecord(oid);
                f.loadBookmarks();
                holder.adapter.refresh();
                f.showPasteButton();
                return true;
            // Any other order, including 4, deletes the row from the current folder.
            default:
                store.removeItem(oid, store.currentFolder);
                f.loadBookmarks();
                holder.adapter.refresh();
                f.showPasteButton();
                return true;
        }
    }
}
