package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** A provider for options menu creation and selection. */
public interface MenuProvider {

  /** Creates the menu items using the given inflater. */
  void onCreateMenu(Menu menu, MenuInflater menuInflater);

  /**
   * Called when the menu is about to be shown. Can be overridden but does not need to be.
   *
   * @param menu the prepared menu as currently shown on screen
   */
  default void onPrepareMenu(Menu menu) {}

  /**
   * A menu item was selected.
   *
   * @param menuItem the selected item
   */
  boolean onMenuItemSelected(MenuItem menuItem);

  /**
   * Called when the menu is closed. Can be overridden but does not need to be.
   *
   * @param menu the menu being closed
   */
  default void onMenuClosed(Menu menu) {}
}
