/*
 * Matches, reads and selects byte sequences over a buffer's chain of segments. Each routine keeps
 * its own position, limit and data array, and moves to `segment.next` when the position reaches
 * the current limit. `readUtf8Line` works through the buffer's own read and skip calls.
 * `selectFromOptions` walks an integer trie kept in `ByteOptions` against the buffered bytes
 * without consuming them. The segment chain is circular: reaching `head` again means every
 * buffered byte has been looked at.
 */
package unnamed;

public abstract class BufferHelpers {
    public static final byte[] HEX_DIGITS;

    /**
     * Compares `bytes[1]` up to but not including `bytes[bytesOffset]` with the data starting at
     * `segmentPos`, crossing into following segments as needed, and returns false at the first
     * mismatch.
     */
    public static final boolean segmentMatches(BufferSegment segment, int segmentPos, byte[] bytes, int bytesOffset) {
        int limit = segment.limit;
        byte[] data = segment.data;
        int bytesLimit = bytesOffset;
        for (int i = 1; i < bytesLimit; i++) {
            // When the current segment is used up, the position and limit restart from the next
            // segment's own window.
            if (segmentPos == limit) {
                segment = segment.next;
                segment.getClass();
                data = segment.data;
                segmentPos = segment.pos;
                limit = segment.limit;
            }
            if (data[segmentPos] != bytes[i]) {
                return false;
            }
            segmentPos++;
        }
        return true;
    }

    /**
     * `newlineIndex` is the offset of the newline byte from the read position. For "ab\r\n" it is
     * 3, so offset 2 holds the carriage return and "ab" is returned after 2 more bytes are
     * skipped.
     */
    public static final String readUtf8Line(DataBuffer buffer, long newlineIndex) {
        // A carriage return can only precede the newline when the newline is not the first byte.
        if (newlineIndex > 0) {
            long crIndex = newlineIndex - 1;
            if (buffer.getByte(crIndex) == 13) {
                String line = buffer.readString(crIndex, TextCharsets.UTF_8);
                // Skips the carriage return and newline that follow the text just read.
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newlineIndex, TextCharsets.UTF_8);
        // Only the newline remains after the text, so one byte is dropped.
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie over the buffered bytes; returns the matched index, -1 if none, or -2 when the data ran out.
    public static final int selectFromOptions(DataBuffer buffer, ByteOptions options, boolean selectTruncated) {
        options.getClass();
        BufferSegment head = buffer.head;
        // An empty buffer has no bytes to match, so it counts as truncated when the caller asks
        // for that.
        if (head == null) {
            if (selectTruncated) {
                return -2;
            }
            return -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.trie;
        BufferSegment segment = head;
        // Remembers the last index whose full option ended at a byte already matched, so a longer
        // failed match can fall back to it.
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            // Each trie node starts with two ints: a node kind and a prefix index, where -1 means
            // no option ends here.
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // The segment becomes null once the chain wrapped back to head, so the loop stops here
            // after recording that node's prefix index.
            if (segment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            // A negative kind is a scan node: its magnitude counts literal bytes that must match
            // in order, and the next-step entry follows them.
            if (scanOrSelect < 0) {
                int scanEnd = triePos + (scanOrSelect * -1);
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == scanEnd;
                    // The byte just read was the last one in this segment, so the walk moves on to
                    // the next one.
                    if (nextPos == limit) {
                        segment.getClass();
                        segment = segment.next;
                        segment.getClass();
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping to head means the data ran out. If the scan still has bytes
                        // left to match, the result is decided by the truncation rule after the
                        // loop.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // A select node holds `scanOrSelect` sorted-free candidate bytes followed by the
                // same number of next steps, so the matching step sits `scanOrSelect` entries
                // after the matched byte.
                nextPos = pos + 1;
                int value = data[pos] & 255;
                int selectEnd = triePos + scanOrSelect;
                while (true) {
                    // No candidate byte matched, so the best full option seen so far is the
                    // answer.
                    if (triePos == selectEnd) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            segment.getClass();
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index. A negative step is the trie position of
            // the next node, negated: -14 continues at position 14.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // The loop only exits here after the data was exhausted mid-walk.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    static {
        // Holds the sixteen lowercase hexadecimal digit characters as bytes, indexed by nibble
        // value.
        byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }
}
