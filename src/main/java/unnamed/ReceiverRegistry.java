/*
 * Static state shared by every subclass: a SparseArray keyed by int, and an int counter that
 * starts at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverRegistry extends BroadcastReceiver {

    public static final SparseArray receivers = new SparseArray();
    public static int nextRequestCode = 1;

}
