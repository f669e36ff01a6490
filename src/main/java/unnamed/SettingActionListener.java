/*
 * Runs as the Kotlin callback after the interstitial and navigates from the Settings tab to the
 * screen chosen by kind. It does nothing when there is no host activity or the kind is unknown.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.fenlavex.player.setting.SettingFragment;
import com.strstudioapps.player.stplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Settings tool rows, run after the on-demand interstitial (AppUtils.runAction): 0 the video
 * converter hub (row 8), 1 the network stream screen (row 7), 2 the online streams list (row 11),
 * 3 the cleaner (row 12, only with the media permission).
 */
public final class SettingActionListener implements Function0<Unit> {
    public final SettingFragment fragment;
    public final int kind;

    public SettingActionListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The ad may have closed after the user left the tab: nothing to navigate from then.
        FragmentActivity host = fragment.activityHost;
        if (host == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                NavigationUtils.navigate(R.id.converterHubFragment, host);
                break;
            case 1:
                NavigationUtils.navigate(R.id.networkStreamFragment, host);
                break;
            case 2:
                NavigationUtils.navigate(R.id.sTStreamFragment, host);
                break;
            case 3:
                NavigationUtils.navigate(R.id.cleanupFragment, host);
                break;
            // Any other kind does nothing, so a new tool row needs its own case here.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
