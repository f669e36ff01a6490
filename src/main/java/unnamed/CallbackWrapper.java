/*
 * Wraps a SessionArgs delegate and routes apply through SessionHandler.dispatch, with the branch
 * fixed at construction by MAX_AD_HEIGHT. Any variant other than 0 dispatches with a
 * SessionResultCallback built from the owner, index and controller, and returns the result.
 * Variant 0 dispatches with a null owner and an ErrorDispatch when owner is null, and in every
 * case ends by throwing rather than returning.
 */
package unnamed;

public final class CallbackWrapper implements SessionArgs {
   public final int MAX_AD_HEIGHT;
   public final SessionArgs toBeConsumed;

   public CallbackWrapper(SessionArgs delegate, int variant) {
      this.MAX_AD_HEIGHT = variant;
      this.toBeConsumed = delegate;
   }

   @Override
   public final Object apply(SessionOwner owner, Controller controller, int index) {
      switch(this.MAX_AD_HEIGHT) {
      case 0:
         if (owner == null) {
            SessionHandler.dispatch((SessionOwner)null, controller, index, this.toBeConsumed, new ErrorDispatch(index, 2, controller));
            throw null;
         }

         throw new ClassCastException();
      default:
         return SessionHandler.dispatch(owner, controller, index, this.toBeConsumed, new SessionResultCallback(owner, index, controller));
      }
   }
}
