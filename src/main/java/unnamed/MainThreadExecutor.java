/*
 * Each constructor fixes kind and target together: the no-argument form targets the main looper,
 * the Looper form a new handler on that looper, and the two-argument form stores both as given.
 * execute casts target to the type its kind expects, so a mismatched pair fails there with a
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that posts tasks to a handler or scheduler chosen by {@code kind}.
 */
public final class MainThreadExecutor
        implements Executor {

    public final int kind;
    public final Object target;

    public MainThreadExecutor() {
        kind = 3;
        // Kind 3 posts the same way as kind 0, through a LooperHandler.
        Handler handler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        target = handler;
    }

    public MainThreadExecutor(Looper looper) {
        kind = 0;
        target = new LooperHandler(looper, 3);
    }

    /**
     * The target must match kind: 1 needs a HandlerHolder, 2 a ServiceContextHolder, and 0 or 3 a
     * LooperHandler.
     */
    public MainThreadExecutor(int kind0, Object target0) {
        kind = kind0;
        target = target0;
    }

    @Override
    public void execute(final Runnable command) {
        int i = kind;
        switch(i) {
            case 1: {
                HandlerHolder holder = (HandlerHolder)target;
                Handler handler = (Handler) holder.handler;
                handler.post(command);
                return;
            }
            case 3: {
                ((LooperHandler) target).post(command);
                return;
            }
            case 2: {
                WorkerScheduler scheduler = ((ServiceContext) ((ServiceContextHolder) target).owner).scheduler;
                // The scheduler is checked for initialization before each task is handed to it.
                ServiceContext.ensureInitialized(scheduler);
                scheduler.schedule(command);
                return;
            }
            case 0:
            // Any unknown kind falls through to posting on a LooperHandler.
            default: {
                ((LooperHandler) target).post(command);
                return;
            }
        }
    }
}
