/*
 * Turns completion callbacks from file work into UI updates for a DirectoryBaseFragment. Each
 * callback logs what arrived, then posts a task to the activity's UI thread. It does so only while
 * the fragment has an activity that is not destroyed; otherwise the result is dropped. The id
 * given at construction picks the OperationResultTask kind in onOperationDone, while
 * onImportFinished and onSelectionChanged ignore it.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public final class GalleryModel {
    public final int id;
    public final DirectoryBaseFragment fragment;

    public GalleryModel(DirectoryBaseFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }


    /**
     * The old and new positions are only logged; the FileSelectionTask gets the fragment,
     * activity, action, URI and success flag.
     */
    public void onImportFinished(int action, int oldPosition, int newPosition, Uri safUri, boolean isSuccess) {
        Log.e("DirectoryBaseFragment", "setOnImportDoneFragment: " + safUri + ", " + isSuccess + ", " + action + ", " + oldPosition + ", " + newPosition);
        final DirectoryBaseFragment fragment = this.fragment;
        final Activity activity = fragment.getActivity();
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(new FileSelectionTask(fragment, activity, action, safUri, isSuccess, 0));
        }
    }

    public void onOperationDone(final List list) {
        // Id 0 logs a delete count and posts kind 3, id 1 logs an export count with kind 0, id 2
        // logs a copy count with kind 2, and any other id logs a move count with kind 1.
        switch (this.id) {
            case 0:
                Log.e("DirectoryBaseFragment", "setOnDeleteDoneFragment:  deleted " + list.size());
                DirectoryBaseFragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                // runOnUiThread runs the task at once when already on the UI thread, and queues it
                // otherwise.
                if (activity != null && !activity.isDestroyed()) {
                    activity.runOnUiThread(new OperationResultTask(fragment, activity, list, 3));
                    break;
                }
                break;
            case 1:
                Log.e("DirectoryBaseFragment", "setOnExportDoneFragment: exported " + list.size());
                final DirectoryBaseFragment fragment2 = this.fragment;
                final Activity activity2 = fragment2.getActivity();
                if (activity2 != null && !activity2.isDestroyed()) {
                    activity2.runOnUiThread(new OperationResultTask(fragment2, activity2, list, 0));
                    break;
                }
                break;
            case 2:
                Log.e("DirectoryBaseFragment", "setOnDoneFragment: copied " + list.size());
                final DirectoryBaseFragment fragment3 = this.fragment;
                final Activity activity3 = fragment3.getActivity();
                if (activity3 != null && !activity3.isDestroyed()) {
                    activity3.runOnUiThread(new OperationResultTask(fragment3, activity3, list, 2));
                    break;
                }
                break;
            default:
                Log.e("DirectoryBaseFragment", "setOnDoneFragment: moved " + list.size());
                final DirectoryBaseFragment fragment4 = this.fragment;
                final Activity activity4 = fragment4.getActivity();
                if (activity4 != null && !activity4.isDestroyed()) {
                    activity4.runOnUiThread(new OperationResultTask(fragment4, activity4, list, 1));
                    break;
                }
                break;
        }
    }

    /**
     * Kinds 4 to 6 are the grid's listeners: the grid tells its selection mode here, so the
     * screen switches between the selection menu and the normal one.
     */
    public void onSelectionChanged(boolean selecting) {
        // The mode is stored in the view model before the menu is invalidated, so the rebuilt menu
        // can read the new value.
        fragment.browserViewModel.selectionMode = selecting;
        // The path bar changes only when a binding exists and the view model is at the root;
        // selecting shows it and leaving selection hides it.
        if (fragment.binding != null && fragment.browserViewModel.atRoot) {
            fragment.binding.pathBar.setVisibility(selecting ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
