/*
 * Dialog button listener that closes the dialog it was pressed in; every kind takes the same
 * branch.
 */
package unnamed;

import android.content.DialogInterface;

/** Dialog buttons that only close their dialog (kind 0: cancel of the block-a-site dialog). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            default:
                dialog.dismiss();
                break;
        }
    }
}
