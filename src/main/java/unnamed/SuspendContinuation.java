/*
 * Saves each resumed value in result, sets the label's top bit and calls the owner's execute again
 * with false and itself, returning whatever execute returns.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
   public int resultLabel;
   public SavedState savedState;
   public Object result;
   public final SuspendFunction owner;
   public boolean started;

   public SuspendContinuation(SuspendFunction owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption
      this.resultLabel |= 0x80000000;
      return this.owner.execute(false, this);
   }
}
