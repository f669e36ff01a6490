package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an obfuscated internal of the Google Mobile Ads next-gen SDK (a pending task and its
 * scheduler e). Ads never load here, so running the task does nothing. The SDK is not rebuilt here.
 */
public final class zm3 {
    public final Scheduler e = new Scheduler();

    public void a() {
    }

    /** Runs a task after a delay on the main thread. */
    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void a(Runnable task, long delayMs) {
            handler.postDelayed(task, delayMs);
        }
    }
}
