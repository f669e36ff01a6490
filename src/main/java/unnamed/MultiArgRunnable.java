/*
 * Carries up to three untyped arguments for one deferred job chosen by kind. Only kind 7 does
 * anything; any other kind runs without effect.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.fenlavex.player.converter.VideoConverterFragment;

/** Kind 7: a video conversion failed: the screen is free again, the dialog goes, the error is shown. */
public final class MultiArgRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiArgRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (this.kind == 7) {
            VideoConverterFragment fragment = (VideoConverterFragment) this.first;
            // The arguments must be the fragment, an AlertDialog and a non-null String, or a cast
            // or concat throws. requireContext also throws if the fragment is detached.
            fragment.isConverting = false;
            ((AlertDialog) this.second).dismiss();
            Toast.makeText(fragment.requireContext(), "Conversion failed: ".concat((String) this.third), Toast.LENGTH_SHORT).show();
        }
    }
}
