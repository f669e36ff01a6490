/*
 * Continuation frame for SuspendingTask.execute: on resumption it stores the result, sets the sign
 * bit of label and re-enters execute with itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendingTask owner;
    public AdLoadListener state;

    public ResumeContinuation(SuspendingTask owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets bit 31 and keeps the lower bits, e.g. a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
