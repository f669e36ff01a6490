/*
 * Continuation that, when resumed, stores the result, sets the top bit of label while keeping the
 * other bits (label 1 becomes 0x80000001), and re-enters owner.process with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final MetadataDecoderHelper owner;

    public SuspendLambdaContinuation(final MetadataDecoderHelper owner, final Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
