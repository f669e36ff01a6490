/*
 * Manages one binding to a service identified by a ConnectionKey for a ConnectionManager. connect
 * builds the intent, binds through the manager's ServiceBinder and posts a timeout message on the
 * manager's handler. The connection callbacks cancel that message, record the binder and
 * component, and relay the event to every registered listener under the manager's lock. state
 * moves from 2 to 3 when binding starts, to 1 once connected, and back to 2 on a failed bind or a
 * disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzaf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final ConnectionKey connectionKey;
    public final HashMap listeners;
    public final ConnectionManager owner;
    public int state;

    public BoundServiceConnection(ConnectionManager connectionManager, ConnectionKey connectionKey) {
        this.owner = connectionManager;
        this.connectionKey = connectionKey;
        this.listeners = new HashMap();
        this.state = 2;
    }

    /**
     * Returns the result carried by zzaf when the intent cannot be built, leaving state untouched;
     * otherwise SUCCESS or a failure result depending on the bind.
     */
    public final BindResult connect(String tag, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.buildIntent(this.owner.context, this.connectionKey);
        } catch (zzaf e) {
            return e.a;
        }
        this.state = 3;
        // The current VM policy is saved first so the finally block can restore it however binding
        // ends; only API 31 and later get the relaxed policy from StrictModeHelper.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(StrictModeHelper.configure(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            ConnectionManager connectionManager = this.owner;
            ServiceBinder serviceBinder = connectionManager.serviceBinder;
            Context context = connectionManager.context;
            ConnectionKey key = this.connectionKey;
            boolean isBound = serviceBinder.bind(context, tag, intent, this, 4225, executor);
            this.bound = isBound;
            if (isBound) {
                // Timeout message uses what 1 with connectionKey as its object; both callbacks
                // remove it using that same key object.
                Message message = connectionManager.handler.obtainMessage(1, key);
                connectionManager.handler.sendMessageDelayed(message, connectionManager.timeoutMillis);
                return BindResult.SUCCESS;
            }
            // On a failed bind, state returns to 2 and an unbind is still attempted; an
            // IllegalArgumentException from it is ignored.
            this.state = 2;
            try {
                connectionManager.serviceBinder.unbind(connectionManager.context, this);
            } catch (IllegalArgumentException e) {
                // not bound, nothing to release
            }
            return new BindResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    /**
     * A dead binding is handled exactly as a disconnect.
     */
    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionManager connectionManager = this.owner;
        // Listener callbacks run while the manager's lock is held, so a listener that blocks
        // stalls anything else waiting on that lock.
        synchronized (connectionManager.lock) {
            connectionManager.handler.removeMessages(1, this.connectionKey);
            this.binder = iBinder;
            this.componentName = componentName;
            Iterator it = this.listeners.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager connectionManager = this.owner;
        synchronized (connectionManager.lock) {
            connectionManager.handler.removeMessages(1, this.connectionKey);
            this.binder = null;
            // The component name is kept after a disconnect even though binder is cleared.
            this.componentName = componentName;
            Iterator it = this.listeners.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
