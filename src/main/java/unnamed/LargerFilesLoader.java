/*
 * A launch block that hands the threshold, the fragment and the coroutine's continuation to
 * CleanupCoroutines.loadLargerFiles. Its result is returned unchanged, so if that call suspends,
 * this block suspends too.
 */
package unnamed;

import com.fenlavex.player.cleanup.largerfiles.LargerFilesFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Loads the files above the threshold and shows them (SuspendBlock case 5). Started with launch. */
public final class LargerFilesLoader implements Function2<Object, Object, Object> {
    public final int minSizeMb;
    public final LargerFilesFragment fragment;

    public LargerFilesLoader(int minSizeMb, LargerFilesFragment fragment, Continuation completion) {
        this.minSizeMb = minSizeMb;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return CleanupCoroutines.loadLargerFiles(this.minSizeMb, this.fragment, (Continuation) continuation);
    }
}
