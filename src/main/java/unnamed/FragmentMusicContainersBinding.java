/*
 * Holds the three views of the music containers screen, as handed in by the caller, and returns
 * the root layout for the fragment to show.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/** Views of fragment_music_containers (the artists / folders / albums tabs). */
public final class FragmentMusicContainersBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /** The last argument is the layout's view count as the recovered caller passes it; unused. */
    public FragmentMusicContainersBinding(LinearLayout root, RecyclerView recyclerView, MaterialToolbar toolbar, int viewCount) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
