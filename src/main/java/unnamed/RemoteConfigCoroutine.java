/*
 * Serves as a coroutine body for launch: invoke receives the scope and the continuation, picks a
 * suspending call by kind and returns what that call returns, which may be the suspension marker.
 * Kind 11 switches to the IO dispatcher through withContext before the file work. Any other kind
 * throws IllegalArgumentException.
 */
package unnamed;

import com.fenlavex.player.video_cutter.VideoTrimmerActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine bodies started with launch. Kind 2: loads the duplicate videos again and shows them
 * (SuspendBlock case 2), on a {@link CleanupListScreen}. Kind 11 (the trimmer's finished cut): on
 * the IO dispatcher, moves the output into DCIM/ST_Player_TrimmedVideos and scans it (SuspendBlock
 * case 12).
 */
public final class RemoteConfigCoroutine implements Function2<Object, Object, Object> {
    public final Object owner;
    public final int kind;

    public RemoteConfigCoroutine(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 2) {
            return ((CleanupListScreen) this.owner).reloadVideos((Continuation) continuation);
        }
        if (this.kind == 11) {
            VideoTrimmerActivity activity = (VideoTrimmerActivity) this.owner;
            // outputPath is read when the coroutine runs, so it must be set on the activity before
            // launch.
            return BuildersKt.withContext(Dispatchers.getIO(), new SuspendBlock(activity.outputPath, activity, null, 12), (Continuation) continuation);
        }
        throw new IllegalArgumentException("RemoteConfigCoroutine kind " + this.kind);
    }
}
