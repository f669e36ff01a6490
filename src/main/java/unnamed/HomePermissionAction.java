/*
 * Runs as a deferred action once the permission is held, with kind choosing the destination. Every
 * destination is reached through NavigationUtils with no arguments, except the browser, which
 * starts as a separate activity.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.home.HomeFragment;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.strstudioapps.player.stplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a Home-tab header button opens once the media permission is held: 0 the recycle bin,
 * 1 the tools (converters), 2 the browser, 3 shorts online, 4 shorts offline, 5 more (cleanup).
 */
public final class HomePermissionAction implements Function0 {
    public final HomeFragment fragment;
    public final int kind;

    public HomePermissionAction(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is detached by the time the action runs.
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 0:
                NavigationUtils.navigateWithArgs(activity, R.id.action_homeFragment_to_recycleBinFragment, null);
                break;
            case 1:
                NavigationUtils.navigateWithArgs(activity, R.id.action_homeFragment_to_converterHubFragment, null);
                break;
            case 2:
                fragment.startActivity(new Intent(activity, BrowserActivity.class));
                break;
            case 3:
                // The openShorts flag is false for online shorts and true for offline.
                fragment.openShorts(false);
                break;
            case 4:
                fragment.openShorts(true);
                break;
            // Any kind outside 0 to 4 opens the cleanup screen.
            default:
                NavigationUtils.navigateWithArgs(activity, R.id.action_homeFragment_to_cleanupFragment, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
