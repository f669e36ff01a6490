/*
 * Holds 33554432 on API level 31 or newer, and 0 below that.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
  public static final int mutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
