/*
 * Stores each emitted value in the shared ResultHolder, then throws AbortFlowException carrying
 * this collector, so collection stops right after the first value.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortingCollector implements ValueCollector {
    public final int kind;
    public final ResultHolder holder;

    public AbortingCollector(ResultHolder resultHolder, int i) {
        this.kind = i;
        this.holder = resultHolder;
    }

    @Override // unnamed.ValueCollector
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        ResultHolder resultHolder = this.holder;
        // Both cases behave identically, so kind does not change the outcome.
        switch (kind) {
            case 0:
                resultHolder.value = obj;
                throw new AbortFlowException(this);
            default:
                resultHolder.value = obj;
                throw new AbortFlowException(this);
        }
    }
}
