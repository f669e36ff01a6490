/*
 * Holds the root, app bar and toolbar of the vault's main screen. The caller inflates the layout
 * and finds these views itself, then passes them in; this class does no lookup.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of layout/activity_main (VaultMainActivity). */
public final class ActivityVaultBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbarView;

    /**
     * Performs no null checks; the fields hold exactly the views passed in.
     */
    public ActivityVaultBinding(CoordinatorLayout root, AppBarLayout appBar, MaterialToolbar toolbarView) {
        this.root = root;
        this.appBar = appBar;
        this.toolbarView = toolbarView;
    }

    public View getRoot() {
        return root;
    }
}
