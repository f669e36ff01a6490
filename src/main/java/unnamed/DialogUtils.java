/*
 * Static helpers for sizing and showing dialogs; the class cannot be instantiated.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/** Dialog helpers of the app. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Makes the dialog 90% of the screen width, its height following its content. */
    public static void adjustSize(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window is left untouched instead of throwing.
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives a 972-pixel dialog width.
        window.setLayout((int) (metrics.widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Asks for confirmation: "OK" runs the listener, "Cancel" closes the dialog. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onConfirm) {
        // Returns the dialog already shown. The cancel button has no listener, and AlertDialog
        // closes the dialog on any button press anyway.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
