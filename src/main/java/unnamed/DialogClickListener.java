/*
 * Click handler for a sort dialog's two buttons: kind 0 adopts defaultSortMode as the fragment's
 * sortMode and runs SortTask on a new thread, while any other kind copies sortMode back into
 * defaultSortMode without sorting; both dismiss the dialog.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DirectoryBaseFragment model;
    public final BottomSheetDialog dialog;

    public DialogClickListener(DirectoryBaseFragment model, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        DirectoryBaseFragment model = this.model;
        switch (this.kind) {
            case 0: {
                int sortMode = model.defaultSortMode;
                model.sortMode = sortMode;
                try {
                    // Sorting runs off the click thread; a failure to start it is only printed,
                    // and the dialog is still dismissed.
                    Thread thread = new Thread(new SortTask(sortMode, 4, model));
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            default:
                model.defaultSortMode = model.sortMode;
                dialog.dismiss();
                return;
        }
    }
}
