/*
 * Forwards the lifecycle ON_START event to a StartHandler that is held only weakly, so the
 * observer does not keep the host alive. A start that arrives while the host is already handling
 * one is redirected to handleNested.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class LifecycleStartObserver implements LifecycleEvent {
   public final WeakReference hostRef;

   public LifecycleStartObserver(StartHandler host) {
      super();
      this.hostRef = new WeakReference(host);
   }

   @OnLifecyclePhase(LifecyclePhase.ON_START)
   public void onStart() {
      StartHandler host = (StartHandler)this.hostRef.get();
      if (host != null) {
         // handling is true only during handleStart, so a start arriving inside that call goes to
         // handleNested instead of recursing.
         if (host.handling) {
            host.handleNested();
         } else if (host.isReady()) {
            host.handling = true;
            host.handleStart();
            host.handling = false;
         }
      }

   }
}
