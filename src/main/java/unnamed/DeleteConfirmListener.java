/*
 * Click handler for the delete confirmation button; the stored kind is not read.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the delete_layout confirmation (below API 29): moves the video to the recycle bin (or
 * deletes it) through VideoDeleteAction, then closes the dialog.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public DeleteConfirmListener(MediaListAdapter adapter, int position, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Runs the delete action for the clicked position before closing, so the dialog stays open
        // until the action call returns.
        new VideoDeleteAction(adapter, position, 0).invoke();
        dialog.dismiss();
    }
}
