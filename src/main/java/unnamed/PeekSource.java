/*
 * Reads ahead from a buffered upstream without consuming it, by copying bytes out of the
 * upstream's buffer starting at its own position. It records the head segment and that segment's
 * pos when created. Each read then fails if the head has changed since, because that shows the
 * upstream itself was read. Closing only stops further reads.
 */
package unnamed;

public final class PeekSource implements Source {
    public final BufferedSource upstream;
    public final SegmentedBuffer buffer;
    public Segment segment;
    public long position;
    public boolean closed;
    public int segmentPos;

    public PeekSource(final BufferedSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffered();
        final Segment segment = this.buffer.head;
        this.segment = segment;
        int pos;
        if (segment != null) {
            pos = segment.pos;
        }
        else {
            // -1 marks that the buffer was empty at construction, so no segment was recorded yet.
            pos = -1;
        }
        this.segmentPos = pos;
    }

    @Override
    public long read(final SegmentedBuffer sink, final long byteCount) {
        sink.getClass();
        if (!this.closed) {
            final Segment segment = this.segment;
            final SegmentedBuffer buffer = this.buffer;
            // The peek stays valid while no segment is recorded, or while the recorded segment is
            // still the head with an unchanged pos.
            if (segment == null || segment == buffer.head) {
                final Segment head = buffer.head;
                if (segment != null) {
                    final int segmentPos = this.segmentPos;
                    if (segmentPos != head.pos) {
                        Preconditions.illegalState("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                }
                // Asks upstream to buffer at least one byte past position; false means the data
                // ends there, so -1 is returned.
                if (!this.upstream.request(this.position + 1L)) {
                    return -1L;
                }
                // If the buffer was empty at construction, the head that was just filled is
                // adopted now.
                if (this.segment == null) {
                    final Segment head2 = this.buffer.head;
                    if (head2 != null) {
                        this.segment = head2;
                        this.segmentPos = head2.pos;
                    }
                }
                // Example: with a buffer size of 10000, a position of 3000 and a byteCount of
                // 9000, min(8192, 9000) gives 8192 and the 7000 remaining bytes give 7000.
                final long min = Math.min(Math.min(8192L, byteCount), this.buffer.size - this.position);
                this.buffer.copyTo(sink, this.position, min);
                this.position += min;
                return min;
            }
            Preconditions.illegalState("Peek source is invalid because upstream source was used");
            return 0L;
        }
        Preconditions.illegalState("closed");
        return 0L;
    }

    @Override
    public Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public void close() {
        // Only this peek is marked closed; the upstream is left open.
        this.closed = true;
    }
}
