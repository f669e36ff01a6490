/*
 * Static helper, never instantiated, that builds a QueueDialogFragment with its list type in the
 * arguments bundle and shows it through the activity's support fragment manager.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** Opens the music screen's list sheets over an activity. */
public final class ViewContainer {
    private ViewContainer() {
    }

    /** Opens the queue sheet (tag "MODAL_RV", type MODAL_QUEUE); onDismiss (may be null) runs when it closes. */
    public static void openQueue(FragmentActivity activity, Function0 onDismiss) {
        QueueDialogFragment sheet = new QueueDialogFragment();
        sheet.setArguments(BundleKt.bundleOf(new Pair("MODAL_RV_TYPE", "MODAL_QUEUE")));
        // The dismiss callback is stored before show, so it is in place before the sheet can
        // close.
        sheet.callback = onDismiss;
        sheet.show(activity.getSupportFragmentManager(), "MODAL_RV");
    }
}
