/*
 * Carries a vault worker's completion over to the UI thread, where ProDialogTask kind 10 tells the
 * sheet fragment that its work ended.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.List;

/** Closes a vault progress sheet (import, export, delete) when its work ends. */
public final class ProgressListener {
    public final Fragment fragment;

    public ProgressListener(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Called on the worker thread with the files done. */
    public void onDone(List<GalleryItem> done) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, and a destroyed activity cannot run UI work, so in
        // both cases the result is dropped.
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new ProDialogTask(10, fragment));
        }
    }
}
