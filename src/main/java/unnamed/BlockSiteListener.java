/*
 * Handles a dialog's positive button by kind, with owner and input typed per kind. For kind 0 the
 * input is the dialog's text field. For kind 7 it is the RecycleBinItem the dialog was opened for,
 * and the list is refreshed after the delete so the row disappears. Any other kind does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.fenlavex.player.recyclebin.RecycleBinFragment;
import com.fenlavex.player.recyclebin.RecycleBinItem;

/**
 * Kind 0: "Block" of the block-a-site dialog; the owner (BlockedSitesFragment) stores the typed site.
 * Kind 7: "Delete permanently" of a recycle-bin row; the owner (RecycleBinFragment) deletes the item.
 */
public final class BlockSiteListener implements DialogInterface.OnClickListener {
    /** The list that takes a newly blocked site. */
    public interface Owner {
        void blockSite(String site);
    }

    public final Object owner;
    public final int kind;
    public final Object input;

    public BlockSiteListener(Object owner, int kind, Object input) {
        this.owner = owner;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // The text is passed exactly as typed, without trimming, so blockSite receives empty
            // or space-padded input unchanged.
            case 0:
                ((Owner) owner).blockSite(((TextView) input).getText().toString());
                break;
            case 7:
                RecycleBinFragment fragment = (RecycleBinFragment) owner;
                RecycleBin.deleteItem(fragment.requireContext(), (RecycleBinItem) input);
                fragment.refreshContent();
                break;
            default:
                break;
        }
    }
}
