/*
 * Runs when the delete confirmation is accepted. It deletes the item's encrypted file, and only if
 * that succeeds does it delete the thumbnail and note companions and remove the page from the
 * adapter.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/** "Delete" confirmed for the file shown in the pager: deletes it with its companions and drops its page. */
public final class GalleryDeleteListener implements DialogInterface.OnClickListener {
    public final GalleryAdapter adapter;
    public final FragmentActivity activity;
    public final GalleryItem item;
    public final GalleryViewHolder holder;

    public GalleryDeleteListener(GalleryAdapter adapter, FragmentActivity activity, GalleryItem item, GalleryViewHolder holder) {
        this.adapter = adapter;
        this.activity = activity;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is read before any delete, so it names the page the dialog was opened for;
        // -1 (NO_POSITION) means the holder is unbound, and no page is then removed.
        int position = holder.getBindingAdapterPosition();
        if (VaultFiles.deleteUri(activity, item.uri)) {
            // The results of the companion deletes are not checked, so a leftover companion never
            // stops the page from being dropped.
            VaultFiles.deleteUri(activity, item.thumbnailUri);
            VaultFiles.deleteUri(activity, item.noteFile);
            if (position >= 0) {
                adapter.deleteItem(position, activity);
            }
        }
    }
}
