/*
 * Implements a no-argument Kotlin callback that reports a failed ad gate with a short toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.strstudioapps.player.stplayer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The converters' ad gate could not show its ad (kind 0 MP3, 1 video): the user is told to try later. */
public final class ErrorHandler implements Function0<Unit> {
    public final int kind;
    public final Activity activity;

    public ErrorHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * kind is stored but not read; every kind shows the same message, and a null activity shows
     * nothing.
     */
    @Override
    public Unit invoke() {
        if (this.activity != null) {
            Toast.makeText(this.activity, R.string.ad_not_available, Toast.LENGTH_SHORT).show();
        }
        // Unit.INSTANCE is the value a Kotlin Function0 returning Unit must produce.
        return Unit.INSTANCE;
    }
}
