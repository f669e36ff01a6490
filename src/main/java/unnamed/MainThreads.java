/*
 * Holds one shared main-looper Handler and one shared SerialExecutor2 for dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreads {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final SerialExecutor2 mainDispatcher = new SerialExecutor2();

}
