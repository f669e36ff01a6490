/*
 * A coroutine body that, for kind 12, takes the media range, the trimmer activity and the output
 * file from its three untyped fields and starts a LiTr transform. Any other kind throws. The body
 * returns Unit as soon as transform is called. Progress and the outcome arrive later through the
 * MultiTypeHolder listener, not through the coroutine's result.
 */
package unnamed;

import com.fenlavex.player.video_cutter.VideoTrimmerActivity;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.TransformationOptions;
import com.linkedin.android.litr.io.MediaRange;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies started with launch. Kind 12 (the trimmer's trim button): LiTr cuts the chosen
 * range of the video into the output file under the trim's id; the trimmer's listener hears
 * progress and the outcome. Tracks keep their format (no target formats: passthrough).
 */
public final class SuspendBlocks implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object owner;
    public final Object third;
    public final int kind;

    public SuspendBlocks(Object first, Object owner, Object third, Continuation completion, int kind) {
        this.first = first;
        this.owner = owner;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind == 12) {
            // The casts assume the launcher passed the range, the activity and the file in that
            // order; a mismatch throws ClassCastException here.
            MediaRange range = (MediaRange) this.first;
            VideoTrimmerActivity activity = (VideoTrimmerActivity) this.owner;
            File output = (File) this.third;
            MediaTransformer transformer = activity.trimRunner;
            // With no transformer the trim is skipped without any notice.
            if (transformer == null) {
                return Unit.INSTANCE;
            }
            TransformationListener listener = new MultiTypeHolder(14, activity);
            TransformationOptions options = new TransformationOptions.Builder()
                    .setGranularity(MediaTransformer.GRANULARITY_DEFAULT)
                    .setSourceMediaRange(range)
                    .build();
            // The request is identified by trimTaskId, which LiTr hands back in each listener
            // callback.
            transformer.transform(activity.trimTaskId, activity.videoUri, output.getPath(), null, null, listener, options);
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("SuspendBlocks kind " + this.kind);
    }
}
