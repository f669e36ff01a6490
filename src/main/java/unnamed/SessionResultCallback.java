/*
 * Packs a session id and two objects into one callback that can be used through four interfaces.
 * Each interface method casts target and extra to its own types, so an instance must be built with
 * the objects that the method which will run expects, or the cast throws ClassCastException.
 * accept waits on a session future and turns its outcome into a SessionResult code before
 * completing it through SessionHandler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SessionResultCallback implements Dispatchable, SessionHost, Runnable2, Identifiable {
    public final int sessionId;
    public final Object target;
    public final Object extra;

    /**
     * The three constructors differ only in parameter types and order; all of them store the same
     * three fields.
     */
    public SessionResultCallback(int sessionId, SessionKey target, SessionKey extra) {
        this.sessionId = sessionId;
        this.target = target;
        this.extra = extra;
    }

    public SessionResultCallback(Object target, int sessionId, Object extra) {
        this.target = target;
        this.extra = extra;
        this.sessionId = sessionId;
    }

    public SessionResultCallback(SessionHandler target, int sessionId, SessionArgs extra) {
        this.target = target;
        this.sessionId = sessionId;
        this.extra = extra;
    }

    @Override
    public void dispatch(Controller controller, int index) {
        SessionHandler handler = (SessionHandler) this.target;
        SessionArgs args = (SessionArgs) this.extra;
        handler.handle(controller, index, sessionId, args);
    }

    @Override
    public void accept(Object o) {
        SessionOwner owner = (SessionOwner) this.target;
        Controller controller = (Controller) this.extra;
        Future future = (SessionFuture) o;
        SessionResult result;
        try {
            // get blocks until the future finishes, so this thread waits for the session
            // operation.
            result = (SessionResult) future.get();
            ObjectPool.checkNotNull(result, "SessionResult must not be null");
        } catch (CancellationException e) {
            Logger2.error("MediaSessionStub", "Session operation cancelled", e);
            // A cancelled operation still completes the session, with code 1.
            result = new SessionResult(1);
        } catch (ExecutionException | InterruptedException e) {
            Throwable failure = e;
            Logger2.error("MediaSessionStub", "Session operation failed", failure);
            // For example, a future that failed with an UnsupportedOperationException cause yields
            // -6; any other failure, including an interrupt, yields -1.
            result = new SessionResult(failure.getCause() instanceof UnsupportedOperationException ? -6 : -1);
        }
        SessionHandler.complete(owner, controller, sessionId, result);
    }

    @Override
    public Object runTask() {
        ConsentComponent consent = (ConsentComponent) this.target;
        Bundleable bundle = (Bundleable) this.extra;
        ((SessionNotifier) consent.viewProvider).notifyRequest(bundle, sessionId + 1, false);
        return null;
    }

    @Override
    public void invoke(Object o) {
        SessionKey target = (SessionKey) this.target;
        SessionKey extra = (SessionKey) this.extra;
        SessionListener listener = (SessionListener) o;
        int id = this.sessionId;
        // The reason-only callback always runs before the one with both positions.
        listener.onPositionChanged(id);
        listener.onPositionDiscontinuity(id, target, extra);
    }
}
