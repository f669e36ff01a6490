/*
 * Acts on a dialog closing according to kind. Only kind 0 does anything: it casts owner to
 * NotificationsFragment and reloads the inbox list.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenlavex.player.notification.NotificationsFragment;

/** Dialog closed (kind 0, the inbox's play / download dialog): the inbox list is reloaded. */
public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public FragmentDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            NotificationsFragment fragment = (NotificationsFragment) owner;
            // The reload is skipped when the fragment is no longer added, since the dialog can
            // outlive it.
            if (fragment.isAdded()) {
                fragment.refreshNotifications();
            }
        }
    }
}
