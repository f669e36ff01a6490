/*
 * Handles a pick in the toolbar's sort menu. It maps the item to a sort code and saves the code
 * under a preference key chosen by the fragment's selected tab. It then rebuilds the fragment's
 * items and redraws the list in the new order.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.strstudioapps.player.stplayer.R;

/**
 * Kind 29: the sort menu of the artists / folders / albums toolbar. The chosen order (0 A to Z,
 * 1 Z to A, 4 as the library lists them) is saved under the tab's own key and the list reloaded.
 */
public final class MenuClickDispatcher implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final MusicListFragment fragment;

    public MenuClickDispatcher(int kind, MusicListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        int sortType;
        if (id == R.id.sort_a_z) {
            sortType = 0;
        } else if (id == R.id.sort_z_a) {
            sortType = 1;
        } else if (id == R.id.sort_default) {
            sortType = 4;
        } else {
            // Returning false marks any other item as not handled by this listener.
            return false;
        }
        String tab = fragment.selectedTab;
        // "1" picks the artists key and "2" the folders key; anything else, null included, picks
        // the albums key. For example, tab "2" with Z to A saves 1 under
        // sorting_folder_details_pref.
        String key = "1".equals(tab) ? "sorting_artists_pref" : "2".equals(tab) ? "sorting_folder_details_pref" : "sorting_album_details_pref";
        ((android.content.SharedPreferences) SettingsStore.lruCache.get(fragment.requireContext()).primary).edit().putInt(key, sortType).apply();
        // The field is set before getCurrentItems runs, so the fragment already holds the new
        // order when its items are rebuilt.
        fragment.sortType = sortType;
        fragment.items = fragment.getCurrentItems();
        if (fragment.listAdapter != null) {
            fragment.listAdapter.notifyDataSetChanged();
        }
        return true;
    }
}
