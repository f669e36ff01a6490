package unnamed;

public final class IntRingBuffer
    extends ReplayFlow
    implements ValueFlow {
    public final void addAtTail(int v) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            // Adds v to the most recently replayed value and emits the sum.
            tryEmit(((((Number) buffer[ (int) ((replayIndex + (int)(getHead() + bufferSize - replayIndex)) - 1) & (buffer.length - 1) ])).intValue() + v));
        }
    }

    public IntRingBuffer(int bufferCapacity, int overflowStrategy,  OverflowPolicy onBufferOverflow) {
        super(bufferCapacity, overflowStrategy, onBufferOverflow);
    }
}
