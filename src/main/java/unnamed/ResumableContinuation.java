/*
 * Wraps a delegate continuation so that a finished coroutine passes its result on after unwrapping
 * it. afterResume resumes the delegate directly. resumeCancellableWith resumes the intercepted
 * delegate through the cancellable dispatch path. The delegate also serves as the caller frame
 * when it is a StackFrame, and isAtomic always reports true.
 */
package unnamed;

public class ResumableContinuation extends CoroutineBase implements StackFrame {
    public final Continuation delegate;

    @Override
    public final boolean isAtomic() {
        return true;
    }

    @Override
    public void resumeCancellableWith(Object result) {
        Continuation continuation = this.delegate;
        DispatchUtils.resumeCancellable(ContinuationUtils.intercepted(continuation), NavigationUtils.unwrapHolder(result));
    }

    @Override
    public final StackFrame getCallerFrame() {
        StackFrame frame;
        if (this.delegate instanceof StackFrame) {
            frame = (StackFrame) this.delegate;
        } else {
            frame = null;
        }
        return frame;
    }

    @Override
    public void afterResume(Object result) {
        Continuation continuation = this.delegate;
        continuation.resumeWith(NavigationUtils.unwrapHolder(result));
    }

    public ResumableContinuation(Continuation delegate, Settings2 context) {
        super(context, true);
        this.delegate = delegate;
    }
}
