/*
 * Reacts to switching between the two apps' status folders. It stores the new mode on the fragment
 * and saves it, then loads statuses for that mode.
 */
package unnamed;

import android.os.Build;
import android.widget.CompoundButton;

import com.fenlavex.player.statusdownloader.StatusDownloaderFragment;

/**
 * Kind 3: the WhatsApp / WhatsApp Business switch. The choice is saved, the grant of the other
 * app's folder is given back, and the new app's status folder is asked for (below API 29 the
 * statuses are just listed again).
 */
public final class BusinessToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final StatusDownloaderFragment fragment;

    public BusinessToggleListener(int kind, StatusDownloaderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.isBusinessMode = isChecked;
        fragment.saveBusinessPreference();
        // From API 29 status folders are reached through granted document trees, so the old grant
        // is released before the new folder is asked for.
        if (Build.VERSION.SDK_INT >= 29) {
            fragment.clearPersistedUriPermissions();
            fragment.requestFolderAccess();
        } else {
            fragment.refreshStatusFragment();
        }
    }
}
