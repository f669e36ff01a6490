/*
 * Function reference object whose invoke passes a receive result through unchanged unless it is
 * the channel's CLOSED marker; for CLOSED it throws the CompletionSignal's closed-receive
 * exception instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveProcessor extends FunctionRefBase implements ViewBindingInflater {
    /**
     * Shared single instance referencing processResultSelectReceive of CompletionSignal with arity
     * 3.
     */
    public static final SelectReceiveProcessor INSTANCE = new SelectReceiveProcessor(3, CompletionSignal.class, "processResultSelectReceive", "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveProcessor(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CompletionSignal completionSignal = (CompletionSignal) obj;
        AtomicLongFieldUpdater atomicLongFieldUpdater = CompletionSignal.counterUpdater;
        completionSignal.getClass();
        // Only the first and third arguments are used: the first must be a non-null
        // CompletionSignal, and the third is the result that is checked.
        if (obj3 != ChannelSymbols.CLOSED) {
            return obj3;
        }
        // the close exception may be a checked one
        throw sneakyThrow(completionSignal.closedReceiveException());
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown as-is, while the declared
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
