package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for a Menu2: item selection and the prepare step.
 */
public interface ActionMenuListener {
    boolean onMenuItemSelected(Menu2 menu, MenuItem item);
    void onPrepare(Menu2 menu);
}
