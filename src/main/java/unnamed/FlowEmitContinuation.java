/*
 * Continuation for a suspended emit into a flow collector. invokeSuspend stores the resumed result
 * in result, flags label, then calls flow.emit again with itself so the emit code can resume from
 * the saved label.
 */
package unnamed;

public final class FlowEmitContinuation extends Continuation2 {

    public final FlowCollector flow;

    public Object result;

    public int label;

    public FlowEmitContinuation(FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.flow.emit(null, this);
        return obj2;
    }

}
