/*
 * Owns a platform MediaSession plus a compat token that pairs the session's token with a callback
 * stub built from this wrapper. The lock guards the callback and rating callback fields.
 * setCallback registers the callback's proxy with the session, gives the callback a weak reference
 * back to this wrapper, and moves its message handling onto the given handler's looper.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;

public class MediaSessionWrapper {
    public SessionCallback callback;
    public final Object lock = new Object();
    public MediaMetadataCompat metadata;
    public final RemoteCallbackList controllerCallbacks = new RemoteCallbackList();
    public PlaybackStateCompat playbackState;
    public RatingCallback ratingCallback;
    public final MediaSession session;
    public final android.support.v4.media.session.b callbackStub;
    public final MediaSessionCompat$Token sessionToken;

    public MediaSessionWrapper(Context context, String str) {
        MediaSession mediaSession = createSession(context, str);
        this.session = mediaSession;
        android.support.v4.media.session.b stub = new android.support.v4.media.session.b(this);
        this.callbackStub = stub;
        // The stub must exist before the token, which wraps it together with the platform token.
        this.sessionToken = new MediaSessionCompat$Token(mediaSession.getSessionToken(), stub);
        mediaSession.setFlags(3);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers.
     */
    public MediaSession createSession(Context context, String str) {
        return new MediaSession(context, str);
    }

    public RatingCallback getRatingCallback() {
        RatingCallback result;
        synchronized (this.lock) {
            result = this.ratingCallback;
        }
        return result;
    }

    public final void setCallback(SessionCallback sessionCallback, Handler handler) {
        synchronized (this.lock) {
            this.callback = sessionCallback;
            // A null callback clears the session's callback; otherwise the callback's
            // sessionCallback field must hold a CallbackProxy.
            this.session.setCallback(sessionCallback == null ? null : (CallbackProxy) sessionCallback.sessionCallback, handler);
            if (sessionCallback != null) {
                // Locks are taken wrapper first, then callback; other code holding both must use
                // the same order.
                synchronized (sessionCallback.lock) {
                    sessionCallback.sessionRef = new WeakReference(this);
                    CallbackHandler oldHandler = (CallbackHandler) sessionCallback.handler;
                    if (oldHandler != null) {
                        // Pending work on the old handler is dropped so it does not run on the
                        // previous looper.
                        oldHandler.removeCallbacksAndMessages(null);
                    }
                    // A null handler leaves the callback with no handler.
                    sessionCallback.handler = handler != null ? new CallbackHandler(sessionCallback, handler.getLooper(), 7) : null;
                }
            }
        }
    }

    public void setRatingCallback(RatingCallback callback) {
        synchronized (this.lock) {
            this.ratingCallback = callback;
        }
    }
}
