/*
 * One class serves as both a callback and a LiveData observer, with kind choosing the behaviour.
 * Every branch works on the HomeFragment's current adapters and binding, and each of these may be
 * null.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavex.player.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Home tab actions. Kinds 0 and 1 run on the RecyclerView once it is free (HomeFragment.runWhenReady):
 * 0 reloads the media, 1 applies the saved layout (grid / list) and shows the list of the chosen tab
 * (videos or folders). Kind 2 observes the pro state: the header shows the pro badge or the premium
 * button, and the lists show their ad row only for users who are not pro.
 */
public final class HomeAction implements Function1, Observer<Boolean> {
    public final HomeFragment fragment;
    public final int kind;

    public HomeAction(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.loadMedia();
                break;
            case 1: {
                // For kind 1 the value must be the RecyclerView; any other type fails this cast.
                RecyclerView recyclerView = (RecyclerView) value;
                fragment.updateLayoutMode(PlayerState.isGridViewSelected);
                // The adapter is swapped only when it differs, so a repeat call on the same tab
                // does not rebind the list.
                MediaListAdapter adapter = PlayerState.isVideosSelected ? fragment.videoAdapter : fragment.folderAdapter;
                if (adapter != null && recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                }
                break;
            }
            default:
                // Any other kind treats the value as the pro flag, so the same object can be
                // invoked or can observe.
                onChanged((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onChanged(Boolean pro) {
        // A null value counts as not pro.
        boolean isPro = Boolean.TRUE.equals(pro);
        ActivityHomeBinding binding = fragment.binding;
        // The header badges are left unchanged while the search view is showing.
        if (binding != null && binding.searchView.getVisibility() != View.VISIBLE) {
            binding.proBadge.setVisibility(isPro ? View.VISIBLE : View.GONE);
            binding.premiumButton.setVisibility(isPro ? View.GONE : View.VISIBLE);
        }
        MediaListAdapter videos = fragment.videoAdapter;
        // showVideoAd equal to isPro means the flag is stale: for a pro user it is still true, so
        // it flips to false and the list rebinds. When the flag is already in step, nothing is
        // redrawn.
        if (videos != null && videos.showVideoAd == isPro) {
            videos.showVideoAd = !isPro;
            videos.notifyDataSetChanged();
        }
        MediaListAdapter folders = fragment.folderAdapter;
        if (folders != null && folders.showFolderAd == isPro) {
            folders.showFolderAd = !isPro;
            folders.notifyDataSetChanged();
        }
        // Runs last, so the layout is applied again after the ad rows may have changed.
        fragment.updateLayoutMode(PlayerState.isGridViewSelected);
    }
}
