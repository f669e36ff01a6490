/*
 * Keeps a static map of live sessions guarded by SESSIONS_LOCK; a session is registered before its
 * RequestContext is built and removed on close before that context is released.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public class SessionHolder2 {

    public static final Object SESSIONS_LOCK;
    public static final HashMap sessions;
    public SessionCallback callback;
    public final RequestContext sessionImpl;


    static  {
        SESSIONS_LOCK = new Object();
        sessions = new HashMap();
    }


    public SessionHolder2(Context context, PlayerHandle player, FrozenList mediaItem, FrozenList mediaSources, FrozenList sessionCommand, AdapterList adapterList, Bundle controllerPackage, Bundle uri, SessionToken token) {

        String sessionId = "";

        // The check and insert share one lock, so two sessions racing for the same ID cannot both
        // register; a duplicate throws IllegalStateException before anything is stored.
        synchronized (SessionHolder2.SESSIONS_LOCK) {
            if (SessionHolder2.sessions.containsKey(sessionId)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + sessionId);
            }
            SessionHolder2.sessions.put(sessionId, this);
        }

        this.sessionImpl = new RequestContext(this, context, player, mediaItem, mediaSources, sessionCommand, adapterList, controllerPackage, uri, token);
    }


    public final void close() {
        // Exceptions from removal or release are ignored, so close itself does not throw them.
        try {
            synchronized (SessionHolder2.SESSIONS_LOCK) {
                sessions.remove(sessionImpl.id);
            }
            sessionImpl.release();
        } catch (Exception e) { }
    }
}
