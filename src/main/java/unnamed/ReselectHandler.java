/*
 * When the user taps the bottom-bar tab that is already selected, pops the back stack to that
 * tab's own destination, for Home and Settings only.
 */
package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.navigation.NavigationBarView;
import com.strstudioapps.player.stplayer.R;

/**
 * Reselecting the Home or Settings tab pops that tab's back stack to its first screen; reselecting
 * any other tab does nothing.
 */
public final class ReselectHandler implements NavigationBarView.OnItemReselectedListener {
    public final NavController navController;

    public ReselectHandler(NavController navController) {
        this.navController = navController;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        if (item.getItemId() == R.id.homeFragment || item.getItemId() == R.id.settingFragment) {
            // With inclusive set to false, the tab's destination stays and only the screens above
            // it are removed; if it is not on the stack, nothing is popped.
            navController.popBackStack(item.getItemId(), false);
        }
    }
}
