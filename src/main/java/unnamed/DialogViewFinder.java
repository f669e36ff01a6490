/*
 * Finds views by id for a fragment that may host a dialog. While the parent finder reports
 * detached, lookups are forwarded to it; otherwise they go to the owner's dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends ViewContainer {
    public final DialogHostFragment owner;
    public final HostViewContainer parentFinder;

    public DialogViewFinder(DialogHostFragment owner, HostViewContainer parentFinder) {
        this.owner = owner;
        this.parentFinder = parentFinder;
    }

    @Override
    public View findViewById(int id) {
        HostViewContainer finder = parentFinder;
        // When the parent reports detached, its answer is used and the dialog is never consulted.
        if (finder.isDetached()) {
            return finder.findViewById(id);
        }
        Dialog dialog = owner.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        // Without a dialog, every id resolves to null.
        return null;
    }

    @Override
    public boolean isDetached() {
        // Reports detached if either the parent does or the owner has created its dialog.
        return parentFinder.isDetached() || owner.dialogCreated;
    }
}
