/*
 * Starts one of three screens from the given activity, chosen by kind, as a no-argument callback.
 * It returns Unit so that Kotlin code can hold it as a function value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.fenlavex.player.audioplayer.MusicPlayerActivity;
import com.fenlavex.player.stbrowser.BrowserActivity;
import com.fenlavex.player.vault.VaultMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The bottom-bar tabs that are screens of their own: 0 music, 1 browser, 2 vault. */
public final class MainTabAction implements Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public MainTabAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Any kind other than 0 or 1 falls to the default branch, so a value such as 5 still opens
        // VaultMainActivity.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MusicPlayerActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, BrowserActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, VaultMainActivity.class));
                break;
        }
        return Unit.INSTANCE;
    }
}
