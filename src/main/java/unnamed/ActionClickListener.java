package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Forwards the four strings to the handler's target, then dismisses the dialog, so the action runs
 * before the dialog closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ActionHandler handler;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final AlertDialog dialog;

    public ActionClickListener(ActionHandler actionHandler, String str, String str2, String str3, String str4, AlertDialog alertDialog) {
        this.handler = actionHandler;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Runs the action before dismissing the dialog. If performAction throws, the dialog stays
        // open.
        handler.target.performAction(this.first, this.second, this.third, this.fourth);
        dialog.dismiss();
    }
}
