/*
 * Builds a fresh page each time ViewPager2 asks. Position 0 gives the MP3 converter, and any other
 * position gives the video converter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenlavex.player.converter.Mp3ConverterFragment;
import com.fenlavex.player.converter.VideoConverterFragment;

/** The converter hub's two pages: the MP3 converter and the video converter, both embedded. */
public final class ConverterPagerAdapter extends FragmentStateAdapter {
    public ConverterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment page = position == 0 ? new Mp3ConverterFragment() : new VideoConverterFragment();
        // The arguments are set before the page is returned, so the page can read them from its
        // first lifecycle call.
        Bundle args = new Bundle();
        args.putBoolean("embedded", true);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        // A larger count would make every position above 1 build another video converter.
        return 2;
    }
}
