/*
 * Callbacks that a MenuBuilder owner invokes to prepare the menu and to report a selected item,
 * the latter returning a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface ActionMenuListener {
    boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item);
    void onPrepare(androidx.appcompat.view.menu.MenuBuilder menu);
}
