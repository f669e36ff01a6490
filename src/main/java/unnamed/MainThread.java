/*
 * Keeps one handler bound to the main looper, so post runs the given task later on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that ad results are posted to. */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
