/*
 * Reports how an export ended, on the UI thread. Both outcomes post a TaskRunnable2 through
 * runOnUiThread with the activity and the result, so callers may call from a worker thread. The
 * runnables differ only in the int and in carrying the Uri or the Exception.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/** How the export of the file shown in the pager ended: a toast says where it went, or why not. */
public final class ViewerCallback implements ProgressReporter2 {
    public final FragmentActivity activity;

    public ViewerCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Uri exported) {
        activity.runOnUiThread(new TaskRunnable2(activity, 10, exported));
    }

    @Override
    public void onError(Exception error) {
        activity.runOnUiThread(new TaskRunnable2(activity, 9, error));
    }
}
