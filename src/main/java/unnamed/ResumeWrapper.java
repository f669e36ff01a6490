/*
 * Resumes a cancellable continuation with the outcome of the job it is attached to. An exceptional
 * final state resumes it with a failure that carries that state's cause, and any other state
 * resumes it with the unboxed value.
 */
package unnamed;

public final class ResumeWrapper extends ContinuationBase {

   public final CancellableContinuation continuation;

   public ResumeWrapper(CancellableContinuation cancellableContinuationImpl) {
      this.continuation = cancellableContinuationImpl;
   }

   @Override
   public final boolean isOnCancelling() {
      // Returning false means the handler runs when the job completes, not when cancelling begins,
      // so the state it reads below is final.
      return false;
   }

   @Override
   public final void invoke(Throwable th) {
      // The argument is ignored; the outcome is read from the job's state instead.
      Object state = getJob().getState();
      if (state instanceof CompletedExceptionally) {
         Throwable th2 = ((CompletedExceptionally) state).cause;
         CancellableContinuation cancellableContinuationImpl = this.continuation;
         cancellableContinuationImpl.resumeWith(CoroutineUtils.createFailure(th2));
      } else {
         this.continuation.resumeWith(ResultUnwrapper.unboxState(state));
      }
   }
}
