/*
 * Returning true from onLongClick marks the press as handled, so the view does not go on to treat
 * it as a click.
 */
package unnamed;

import android.view.View;

/** Long press on a drama group header: consumed, so it neither selects nor expands the group. */
public final class InboxLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
