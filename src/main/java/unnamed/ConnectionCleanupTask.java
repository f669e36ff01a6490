/*
 * A named task whose execute step depends on kind. Kind 0 calls q(2, 0, false) on the w field of a
 * b02 target and, on IOException, passes PROTOCOL_ERROR twice with the exception to its a method.
 * Kind 1 runs one cleanup pass over a connection pool and returns a nanosecond value: 0 after
 * evicting a connection, the remaining keep-alive time, a full keep-alive, or -1. Any other kind
 * invokes a ChangeListener and returns -1.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionCleanupTask extends NamedTask {
  public final int kind;
  public final Object target;

  public ConnectionCleanupTask(String name, Object target, int kind) {
    super(name, true);
    this.kind = kind;
    this.target = target;
  }

  /**
   * This constructor always builds the pool-cleanup kind, 1.
   */
  public ConnectionCleanupTask(vt3 connectionPool, String name) {
    super(name, true);
    this.kind = 1;
    this.target = connectionPool;
  }

  @Override
  public final long execute() {
    int inFlightCount = 0;
    int idleCount = 0;
    long now = -1;
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0: {
        b02 target2 = (b02) target;

        try {
          target2.w.q(2, 0, false);
        } catch (IOException e) {
          p91 errorCode = p91.PROTOCOL_ERROR;
          target2.a(errorCode, errorCode, e);
          return -1;
        }
        return -1;
      }
      case 1:
        vt3 pool = (vt3) target;
        // One timestamp serves the whole pass, so the later recheck can compare idle times
        // exactly.
        long now2 = System.nanoTime();
        long longestIdleDurationNs = Long.MIN_VALUE;
        ut3 longestIdleConnection = null;

        for (ut3 networkConnection : (ConcurrentLinkedQueue<ut3>) pool.e) {
          synchronized (networkConnection) {
            // A connection counts as in flight when pool.b gives a positive result for it;
            // otherwise its idle time is now minus its q, and the longest one is kept.
            if (pool.b(networkConnection, now2) > 0) {
              inFlightCount++;
            } else {
              idleCount++;
              long idleDurationNs = now2 - networkConnection.q;
              if (idleDurationNs > longestIdleDurationNs) {
                longestIdleConnection = networkConnection;
                longestIdleDurationNs = idleDurationNs;
              }
            }
          }
        }

        long keepAliveDurationNs = pool.b;
        // Evicts when the longest idle time reaches pool.b or idle connections outnumber pool.a;
        // for example, with pool.a of 5, a sixth idle connection forces one eviction.
        if (longestIdleDurationNs >= keepAliveDurationNs || idleCount > pool.a) {
          synchronized (longestIdleConnection) {
            // Rechecked under the lock: if p is no longer empty or q changed since the scan, 0 is
            // returned so the pass reruns at once.
            if (!longestIdleConnection.p.isEmpty()) {
              return 0;
            } else if (longestIdleConnection.q + longestIdleDurationNs != now2) {
              return 0;
            } else {
              // The connection is flagged and removed while locked; its socket is closed
              // afterwards, outside the lock.
              longestIdleConnection.j = true;
              pool.e.remove(longestIdleConnection);
            }
          }

          Socket sc = longestIdleConnection.d;
          e25.d(sc);
          if (pool.e.isEmpty()) {
            pool.c.a();
          }

          now = 0;
        } else if (idleCount > 0) {
          // For example, a keep-alive of 300 s and a longest idle time of 120 s gives a wait of
          // 180 s, in nanoseconds.
          now = keepAliveDurationNs - longestIdleDurationNs;
        } else if (inFlightCount > 0) {
          // Every connection is in use, so the next check comes after one full keep-alive.
          now = keepAliveDurationNs;
        } else {
          now = -1;
        }

        return now;
      default:
        ((ChangeListener) target).invoke();
        return -1;
    }
  }
}
