/*
 * Holds a cancellation cause and two preset cancelled markers, which stay null when
 * DebugFlags.enabled is set at class load and otherwise are built with a null cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledResult {
   public static CancelledResult CANCELLED_CONTINUATION;
   public static CancelledResult CANCELLED_FUTURE;
   public final Throwable cause;

   static {
      if (DebugFlags.enabled) {
         CANCELLED_CONTINUATION = null;
         CANCELLED_FUTURE = null;
      } else {
         CANCELLED_CONTINUATION = new CancelledResult(null);
         CANCELLED_FUTURE = new CancelledResult(null);
      }

   }

   public CancelledResult(CancellationException cancellationException) {
      this.cause = cancellationException;
   }
}
