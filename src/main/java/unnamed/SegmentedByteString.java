/*
 * Represents a byte string whose bytes sit in several arrays, each read from its own start
 * position. The offsets directory maps a logical position to a segment and an index inside it.
 * byteAt, rangeEquals, segmentEquals, hashCode, write and toByteArrayInternal all use the
 * directory to walk the segments. Text conversion, toString and lowercasing first copy all the
 * bytes into one flat Encoding.
 */
package unnamed;

public final class SegmentedByteString extends Encoding {

    /**
     * Only the slice of each array described by offsets belongs to the string; bytes outside it
     * are ignored.
     */
    public final transient byte[][] segments;

    // First half: cumulative end offset of each segment; second half: start position inside each segment.
    public final transient int[] offsets;

    /**
     * The directory has two entries per segment; e.g. segments using 3 and 4 bytes, starting at
     * positions 0 and 2, give {3, 7, 0, 2}. The superclass receives EMPTY's data, and the methods
     * here read bytes only through segments.
     */
    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(Encoding.EMPTY.data);
        this.segments = segments;
        this.offsets = directory;
    }

    @Override
    public final int size() {
        return this.offsets[this.segments.length - 1];
    }

    @Override
    public final String utf8() {
        return new Encoding(toByteArrayInternal()).utf8();
    }

    @Override
    public final byte[] toByteArray() {
        return toByteArrayInternal();
    }

    @Override
    public final byte byteAt(int pos) {
        bt1.d(this.offsets[this.segments.length - 1], pos, 1L);
        // Finds the segment holding pos and adds pos minus that segment's start to the segment's
        // start position; with {3, 7, 0, 2}, pos 5 lies in segment 1, which starts at 3, so it
        // reads segments[1][5 - 3 + 2].
        int segment = NotNullChecks.segment(this, pos);
        int segmentStart = segment == 0 ? 0 : this.offsets[segment - 1];
        int[] offsets = this.offsets;
        byte[][] segments = this.segments;
        return segments[segment][(pos - segmentStart) + offsets[segments.length + segment]];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any Encoding of the same size whose bytes match, whether that Encoding is flat
        // or segmented.
        return (obj instanceof Encoding) && ((Encoding) obj).size() == size() && segmentEquals((Encoding) obj, size());
    }

    @Override
    public final boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        other.getClass();
        if (offset >= 0) {
            if (offset <= size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
                int endOffset = byteCount + offset;
                int segment = NotNullChecks.segment(this, offset);
                while (offset < endOffset) {
                    int[] offsets = this.offsets;
                    int segmentStart = segment == 0 ? 0 : offsets[segment - 1];
                    int segmentSize = offsets[segment] - segmentStart;
                    byte[][] segments = this.segments;
                    int segmentPos = offsets[segments.length + segment];
                    // With ends {3, 7}, offset 2 and byteCount 4, the first pass compares 1 byte
                    // and the second pass compares 3.
                    int count = Math.min(endOffset, segmentSize + segmentStart) - offset;
                    int start = (offset - segmentStart) + segmentPos;
                    byte[] data = segments[segment];
                    for (int index = 0; index < count; index++) {
                        if (data[index + start] != other[index + otherOffset]) {
                            return false;
                        }
                    }
                    otherOffset += count;
                    offset += count;
                    segment++;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean segmentEquals(Encoding other, int byteCount) {
        other.getClass();
        if (size() - byteCount >= 0) {
            int segment = NotNullChecks.segment(this, 0);
            int offset = 0;
            int otherOffset = 0;
            while (offset < byteCount) {
                int[] offsets = this.offsets;
                int segmentStart = segment == 0 ? 0 : offsets[segment - 1];
                int segmentSize = offsets[segment] - segmentStart;
                byte[][] segments = this.segments;
                int segmentPos = offsets[segments.length + segment];
                int count = Math.min(byteCount, segmentSize + segmentStart) - offset;
                if (!other.rangeEquals(otherOffset, (offset - segmentStart) + segmentPos, count, segments[segment])) {
                    return false;
                }
                otherOffset += count;
                offset += count;
                segment++;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        byte[][] segments = this.segments;
        int length = segments.length;
        int index = 0;
        int result = 1;
        int previousEnd = 0;
        while (index < length) {
            int[] offsets = this.offsets;
            int pos = offsets[length + index];
            int end = offsets[index];
            byte[] data = segments[index];
            int limit = (end - previousEnd) + pos;
            while (pos < limit) {
                result = (result * 31) + data[pos];
                pos++;
            }
            index++;
            previousEnd = end;
        }
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public final Encoding toAsciiLowercase() {
        return new Encoding(toByteArrayInternal()).toAsciiLowercase();
    }

    @Override
    public final void write(f00 buffer, int byteCount) {
        int segment = NotNullChecks.segment(this, 0);
        int offset = 0;
        while (offset < byteCount) {
            int[] offsets = this.offsets;
            int segmentStart = segment == 0 ? 0 : offsets[segment - 1];
            int segmentSize = offsets[segment] - segmentStart;
            byte[][] segments = this.segments;
            int count = Math.min(byteCount, segmentSize + segmentStart) - offset;
            int pos = (offset - segmentStart) + offsets[segments.length + segment];
            SegmentNode node = new SegmentNode(segments[segment], pos, pos + count, true);
            SegmentNode head = buffer.a;
            if (head == null) {
                node.prev = node;
                node.next = node;
                buffer.a = node;
            } else {
                SegmentNode tail = head.prev;
                tail.getClass();
                tail.push(node);
            }
            offset += count;
            segment++;
        }
        buffer.b_2 += (long) byteCount;
    }

    /**
     * Copies each segment's slice into one new array in order; e.g. ends {3, 7} and starts {0, 2}
     * copy bytes 0 to 2 of the first segment, then bytes 2 to 5 of the second, into a 7-byte
     * result.
     */
    public final byte[] toByteArrayInternal() {
        byte[] result = new byte[size()];
        byte[][] segments = this.segments;
        int length = segments.length;
        int index = 0;
        int previousEnd = 0;
        int resultPos = 0;
        while (index < length) {
            int[] offsets = this.offsets;
            int pos = offsets[length + index];
            int end = offsets[index];
            byte[] data = segments[index];
            int count = end - previousEnd;
            ArrayCopyUtils.copyInto(resultPos, pos, pos + count, data, result);
            resultPos += count;
            index++;
            previousEnd = end;
        }
        return result;
    }

    @Override
    public final String toString() {
        return new Encoding(toByteArrayInternal()).toString();
    }
}
