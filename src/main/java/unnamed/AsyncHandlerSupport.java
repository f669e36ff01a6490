/*
 * Flag that is true when the device runs API level 28 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class AsyncHandlerSupport {
  public static final boolean supportsAsyncHandler = Build.VERSION.SDK_INT >= 28;
}
