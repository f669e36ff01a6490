/*
 * Shows or hides the vault toolbar each time the navigation controller changes destination: hidden
 * on the password destination, shown on every other one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.fenlavex.player.vault.VaultMainActivity;
import com.strstudioapps.player.stplayer.R;

/** The vault's screen changes (kind 1): the toolbar is hidden on the password screen. */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final VaultMainActivity activity;
    public final int kind;

    public NavDestinationListener(VaultMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The binding is null while the activity has no views, so the change is skipped rather
        // than failing; the next destination change sets the visibility again.
        if (activity.binding != null) {
            activity.binding.appBar.setVisibility(destination.getId() == R.id.password ? View.GONE : View.VISIBLE);
        }
    }
}
