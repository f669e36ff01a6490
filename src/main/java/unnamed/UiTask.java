/*
 * Immutable holder for three references handed together to a cover-loading task; it does no work
 * itself.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

/** What a folder cover load (MultiTask 13) reports to: the grid, its activity and the folder's tile. */
public final class UiTask {
    public final MediaAdapter listener;
    public final FragmentActivity activity;
    public final DirectoryViewHolder holder;

    public UiTask(MediaAdapter listener, FragmentActivity activity, DirectoryViewHolder holder) {
        this.listener = listener;
        this.activity = activity;
        this.holder = holder;
    }
}
