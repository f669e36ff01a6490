/*
 * Inflates the music player activity's layout and checks that its four required child views are
 * there. It then builds a binding that hands them out as typed fields, with the mini player's own
 * views wrapped by PlayerControlsBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.strstudioapps.player.stplayer.R;

/** Binding of activity_music_player: the tab pager, the overlay container, the mini player and the tabs. */
public final class MusicPlayerBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final FrameLayout container;
    public final PlayerControlsBinding playerControlsContainer;
    public final TabLayout tabLayout;

    private MusicPlayerBinding(LinearLayout root, ViewPager2 viewPager, FrameLayout container,
            PlayerControlsBinding playerControlsContainer, TabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.container = container;
        this.playerControlsContainer = playerControlsContainer;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MusicPlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the top view comes back unattached and has no parent for its
        // own layout attributes. That top view must be a LinearLayout for the cast below.
        View root = inflater.inflate(R.layout.activity_music_player, null, false);
        // missingId moves to each id just before that view is looked up, so the exception names
        // the first view not found. For example, with viewPager and container present but no
        // playerControlsContainer, the message names playerControlsContainer.
        int missingId = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
        if (viewPager != null) {
            missingId = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(root, R.id.container);
            if (container != null) {
                missingId = R.id.playerControlsContainer;
                View controls = ViewBindings.findChildViewById(root, R.id.playerControlsContainer);
                if (controls != null) {
                    missingId = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tabLayout);
                    if (tabLayout != null) {
                        return new MusicPlayerBinding((LinearLayout) root, viewPager, container,
                                PlayerControlsBinding.bind(controls), tabLayout);
                    }
                }
            }
        }
        // getResourceName gives the full name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
