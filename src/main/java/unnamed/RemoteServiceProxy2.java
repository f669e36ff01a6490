/*
 * Passes an IBinder, a string and an int straight to the fu5 constructor.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends fu5 implements n12 {
    public RemoteServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
