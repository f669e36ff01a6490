/*
 * Binds the views of a video folder screen. A static table maps fourteen view ids to slots 1 to
 * 14, and the constructor collects the root's views into a 15-slot array and casts each slot to
 * its view type. mDirtyFlags records whether a rebind is pending. It is written and read only
 * while holding the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.strstudioapps.player.stplayer.R;

public final class VideoFolderBinding extends BindingBase {
    /**
     * Maps each view id to its slot in the array filled by collectViews; slot 0 has no entry here
     * and is read as a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Any nonzero value means bindings are pending: it starts at -1, the constructor sets it to 1,
     * and invalidateAll sets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.topFolderName, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.sorting, 6);
        sViewsWithIds.put(R.id.selectionContainer, 7);
        sViewsWithIds.put(R.id.crossButton, 8);
        sViewsWithIds.put(R.id.selectedCountText, 9);
        sViewsWithIds.put(R.id.deleteMultipleFile, 10);
        sViewsWithIds.put(R.id.playMultipleFile, 11);
        sViewsWithIds.put(R.id.swipe_refresh_videos, 12);
        sViewsWithIds.put(R.id.videos_rv, 13);
        sViewsWithIds.put(R.id.adViewFrame, 14);
    }

    public VideoFolderBinding(View root) {
        super(null, root, 0);

        // The array size of 15 is the highest slot in sViewsWithIds, 14, plus slot 0.
        Object[] views = BindingBase.collectViews(root, 15, sViewsWithIds);

        FrameLayout adViewFrame = (FrameLayout) views[14];
        ImageView backButton = (ImageView) views[2];
        AppBarLayout appBar = (AppBarLayout) views[1];
        ImageView crossButton = (ImageView) views[8];
        ImageView deleteMultipleFile = (ImageView) views[10];
        ImageView playMultipleFile = (ImageView) views[11];
        ImageView search = (ImageView) views[5];
        SearchView searchView = (SearchView) views[4];
        TextView selectedCountText = (TextView) views[9];
        LinearLayout selectionContainer = (LinearLayout) views[7];
        ImageView sorting = (ImageView) views[6];
        SwipeRefreshLayout swipeRefreshVideos = (SwipeRefreshLayout) views[12];
        TextView topFolderName = (TextView) views[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        RecyclerView videosRv = (RecyclerView) views[13];

        setRootTag(root);
        synchronized (this) {
            // The write is made under the same lock that hasPendingBindings reads under, so a
            // thread that checks for pending bindings sees the 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
