/*
 * Binder proxy for RemoteService that only passes the binder, interface token and oneWayWhat to
 * its base class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder impl, String interfaceToken, int oneWayWhat) {
        super(impl, interfaceToken, oneWayWhat);
    }
}
