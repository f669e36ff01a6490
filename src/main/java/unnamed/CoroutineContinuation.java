/*
 * Continuation that stores the value it resumes with, sets the sign bit of resultState, and
 * re-enters the owner's run with itself.
 */
package unnamed;

public final class CoroutineContinuation extends Continuation2 {
    public Object result;
    public int resultState;
    public final SuspendingRunner owner;

    public CoroutineContinuation(SuspendingRunner suspendingRunner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendingRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, leaving lower state bits intact.
        this.resultState |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
