/*
 * Passes a custom command to the session owner for the given controller and, when a result
 * receiver was supplied, attaches a listener holding that receiver to the returned future.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ResultReceiverCallback implements Payload {

   public final ListenerHost owner;
   public final CustomCommand command;
   public final Bundle extras;
   public final ResultReceiver resultReceiver;


   public ResultReceiverCallback(ListenerHost owner, CustomCommand command, Bundle extras, ResultReceiver resultReceiver) {
      this.owner = owner;
      this.command = command;
      this.extras = extras;
      this.resultReceiver = resultReceiver;
   }

   @Override
   public final void deliver(Controller controller) {
      SessionOwner sessionOwner = this.owner.sessionOwner;
      Bundle extras = this.extras;
      Bundle args = extras;
      // A null extras bundle becomes Bundle.EMPTY, so onCustomCommand always receives a non-null
      // bundle.
      if(extras == null) {
         args = Bundle.EMPTY;
      }

      ResultFuture future = sessionOwner.onCustomCommand(controller, this.command, args);
      ResultReceiver receiver = this.resultReceiver;
      // Without a receiver no listener is added and the future's result goes unobserved here.
      if(receiver != null) {
         future.addListener(new TaskRunnable5(future, 0, receiver), SameThreadExecutor.INSTANCE);
      }

   }
}
