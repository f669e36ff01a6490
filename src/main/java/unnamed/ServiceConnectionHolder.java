/*
 * Holds one service component's connection record: a bound flag, the connection, queued pending
 * commands and a retry count. It starts unbound with no retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionHolder {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingCommands = new ArrayDeque();
    public android.support.v4.app.INotificationSideChannel connection;
    public int retryCount = 0;

    public ServiceConnectionHolder(ComponentName componentName) {
        this.componentName = componentName;
    }
}
