/*
 * Shows or hides the bottom navigation bar each time the navigation controller changes screen. It
 * checks whether the new destination's id is one of the bar's menu item ids.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Kind 0: the bottom bar shows only on the screens that are its tabs, and hides on every screen
 * opened from them.
 */
public final class BottomNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final BottomNavigationView bottomNavigationView;
    public final int kind;

    public BottomNavDestinationListener(BottomNavigationView bottomNavigationView, int kind) {
        this.bottomNavigationView = bottomNavigationView;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Example: a detail screen opened from a tab has its own destination id, which is not in
        // the menu, so the bar goes GONE there and comes back on returning to a tab.
        boolean isTab = bottomNavigationView.getMenu().findItem(destination.getId()) != null;
        bottomNavigationView.setVisibility(isTab ? View.VISIBLE : View.GONE);
    }
}
