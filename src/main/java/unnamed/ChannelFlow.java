/*
 * Holds a context, a capacity and an overflow strategy for a flow that is produced through a
 * channel. fuse merges requested settings into these. It returns this object when nothing changes,
 * or else a new instance from the subclass's create. collect runs a block built from this flow
 * inside a coroutine scope. produceIn starts a producer coroutine that feeds a newly made channel,
 * and subclasses supply produceImpl for that work. toString lists only the settings that differ
 * from the empty context, capacity -3 and SUSPEND.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements FusingFlow {
    public final Settings2 context;
    public final int capacity;
    public final OverflowStrategy onBufferOverflow;

    public abstract Object produceImpl(ProducerChannelScope scope, Continuation completion);

    public abstract ChannelFlow create(Settings2 context, int capacity, OverflowStrategy onBufferOverflow);

    public ChannelFlow(Settings2 context, int capacity, OverflowStrategy onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public final Flow fuse(Settings2 context, int capacity, OverflowStrategy onBufferOverflow) {
        Settings2 newContext = context.plus(this.context);
        OverflowStrategy newOverflow = onBufferOverflow;
        int newCapacity = capacity;
        // A suspending request takes over this flow's buffer settings
        if (onBufferOverflow == OverflowStrategy.SUSPEND) {
            // Capacity merge under SUSPEND works case by case. If this flow has -3, the requested
            // capacity is kept. If the request has -3, this flow's capacity is taken. If this flow
            // has -2, the requested value is kept. If the request has -2, this flow's value is
            // taken. Otherwise the two are added, so 10 and 5 give 15.
            if (this.capacity != -3) {
                if (capacity == -3) {
                    newCapacity = this.capacity;
                } else if (this.capacity != -2) {
                    if (capacity == -2) {
                        newCapacity = this.capacity;
                    } else {
                        newCapacity = capacity + this.capacity;
                        // Any negative sum is replaced by Integer.MAX_VALUE. This covers
                        // wrap-around such as 2000000000 + 2000000000.
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            // Under SUSPEND the merged flow keeps this flow's overflow strategy. With any other
            // requested strategy, that strategy and the requested capacity replace this flow's
            // values unchanged.
            newOverflow = this.onBufferOverflow;
        }

        // When context, capacity and strategy all match, the same object is returned and create is
        // never called.
        if (KotlinHelpers.areEqual(newContext, this.context)
                && newCapacity == this.capacity
                && newOverflow == this.onBufferOverflow) {
            return this;
        }
        return this.create(newContext, newCapacity, newOverflow);
    }

    @Override
    public Object collect(ValueCollector collector, Continuation completion) {
        Object result = ScopeBuilders.coroutineScope(new CollectBlock(collector, this, null, 0), completion);
        // Any result other than the suspension marker is reported as UnitValue.INSTANCE, so a
        // caller sees either suspension or completion.
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public String extraDescription() {
        return null;
    }

    public ReceiveChannelHandle produceIn(CoroutineScopeHandle scope) {
        // A capacity of -3 reaches the channel as -2, and every other capacity passes through
        // unchanged.
        int c = this.capacity == -3 ? -2 : this.capacity;
        SuspendLambdaTask block = new SuspendLambdaTask(this, null, 1);
        ChannelBuffer channel = KotlinHelpers.newChannel(c, 4, this.onBufferOverflow);
        Settings2 context = ContextUtils.newCoroutineContext(scope, this.context);
        ProducerTask coroutine = new ProducerTask(context, channel);
        // The started coroutine doubles as the receive handle that callers read from.
        coroutine.start(StartMode.ATOMIC, coroutine, block);
        return coroutine;
    }

    @Override
    public String toString() {
        ArrayList list = new ArrayList(4);
        String nm = this.extraDescription();
        if (nm != null) {
            list.add(nm);
        }
        if (this.context != EmptyContext.INSTANCE) {
            list.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != OverflowStrategy.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        return this.getClass().getSimpleName() + '[' + ListUtils.joinToString(list, ", ", null, null, 0, null, 62) + ']';
    }
}
