package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

/** Kind 0: "Block" of the block-a-site dialog; the owner (BlockedSitesFragment) stores the typed site. */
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
            case 0:
                ((Owner) owner).blockSite(((TextView) input).getText().toString());
                break;
            default:
                break;
        }
    }
}
