/*
 * Forwards AudioTrack stream events to the owning AudioOutput's event dispatcher, always with -1
 * as the first argument: data requests and tear-down send Preconditions(4), while presentation end
 * sends Preconditions(5).
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
    /**
     * Its owner must be an AudioOutput, or each callback throws ClassCastException.
     */
    public final DrawableCache drawableCache;

    public AudioStreamCallback(DrawableCache drawableCache) {
        this.drawableCache = drawableCache;
    }

    public final void onDataRequest(AudioTrack audioTrack, int i) {
        ((AudioOutput) this.drawableCache.owner).eventDispatcher.dispatch(-1, new Preconditions(4));
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        ((AudioOutput) this.drawableCache.owner).eventDispatcher.dispatch(-1, new Preconditions(5));
    }

    public final void onTearDown(AudioTrack audioTrack) {
        ((AudioOutput) this.drawableCache.owner).eventDispatcher.dispatch(-1, new Preconditions(4));
    }
}
