/*
 * Forwards a tap on a dialog list row to the builder's click listener, passing the dialog and the
 * row index, then dismisses the dialog unless the builder marks the list as single-choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final DialogController dialog;

    public DialogItemClickListener(DialogParams builder, DialogController dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        DialogInterface.OnClickListener listener = this.builder.onClickListener;
        DialogController controller = this.dialog;
        // The listener is called before any dismissal, so it still sees an open dialog; a null
        // listener would throw here.
        listener.onClick(controller.dialog, index);
        // Single-choice lists keep the dialog open after a pick
        if (!this.builder.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
