package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.strstudioapps.player.stplayer.R;

/**
 * Kind 4: the host of the blocked-sites list adapter, holding its BlockedSitesFragment. Kind 12:
 * the converter hub's tab titles (MP3, Video). Kind 0: the all songs search view closes (owner
 * AllMusicBinding): the header's back button and title show again.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy,
        androidx.appcompat.widget.SearchView.OnCloseListener {
    public final int kind;
    public final Object fragment;

    public TabConfigurator(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (this.kind == 12) {
            tab.setText(position == 0 ? R.string.converter_tab_mp3 : R.string.converter_tab_video);
        }
    }

    @Override
    public boolean onClose() {
        if (kind == 0) {
            AllMusicBinding binding = (AllMusicBinding) fragment;
            binding.backButton.setVisibility(android.view.View.VISIBLE);
            binding.toolbarTitle.setVisibility(android.view.View.VISIBLE);
        }
        return false;
    }
}
