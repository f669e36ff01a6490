/*
 * Toggles every toolbar menu item except the search action. They are hidden while the search field
 * has focus and shown again when it loses focus.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.strstudioapps.player.stplayer.R;

/** Kind 1: while a list's search field has focus, the toolbar's other items (sorting) are hidden. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MaterialToolbar toolbar;
    public final int kind;

    public SearchFocusListener(MaterialToolbar toolbar, int kind) {
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The menu is read on each focus change, so items added after setup are also covered.
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // The search item is skipped, so the field that holds focus stays visible.
            if (item.getItemId() != R.id.action_search) {
                item.setVisible(!hasFocus);
            }
        }
    }
}
