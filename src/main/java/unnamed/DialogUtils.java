package unnamed;

import android.app.Dialog;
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
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        window.setLayout((int) (metrics.widthPixels * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
