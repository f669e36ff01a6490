/*
 * Holds a fixed arity for a continuation-based lambda; toString uses DebugPrinter only when no
 * completion continuation is set, otherwise the base class text.
 */
package unnamed;

public abstract class CoroutineLambda extends ContinuationImplBase
        implements Arity
{
    public final int arity;

    public CoroutineLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            return DebugPrinter.render(this);
        }
        return super.toString();
    }
}
