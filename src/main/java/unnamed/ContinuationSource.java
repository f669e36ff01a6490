/*
 * Reads a header block's payload as it continues across follow-on frames, returning only payload
 * bytes and hiding each frame's header from the caller. When the current frame's bytes run out,
 * read skips its padding, stops if flag bit 4 is set, and otherwise parses the next frame's header
 * into the shared fields. It then rejects a frame that is not type 9 or that belongs to a
 * different stream.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements ByteSource {
    /**
     * Buffered source shared with the frame reader; this class only reads from it and does not
     * close it.
     */
    public final BufferedByteSource source;
    public int length;
    public int flags;
    public int streamId;

    /**
     * Payload bytes still unread in the current frame; zero means the next call must parse a new
     * frame header.
     */
    public int remaining;
    public int padding;

    public ContinuationSource(BufferedByteSource source) {
        this.source = source;
    }

    @Override
    public final Deadline timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            while (true) {
                int remaining = this.remaining;
                BufferedByteSource src = this.source;
                if (remaining == 0) {
                    // Padding must be consumed before the next frame header, or its bytes would be
                    // parsed as the header.
                    src.skip(this.padding);
                    this.padding = 0;
                    if ((this.flags & 4) != 0) {
                        return -1L;
                    }
                    // Kept before streamId is overwritten so the new frame can be checked against
                    // the stream it must continue.
                    int previousStreamId = this.streamId;
                    int readMedium = ByteReading.readMedium(src);
                    this.length = readMedium;
                    this.remaining = readMedium;
                    byte readByte = src.readByte();
                    byte readByte2 = src.readByte();
                    this.flags = readByte2 & 255;
                    Logger logger = FrameReader.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        ImmutableBytes bytes = FrameLog.bytes;
                        logger.fine(FrameLog.formatFrame(true, this.streamId, this.length, readByte & 255, readByte2 & 255));
                    }
                    // Clears the reserved top bit, e.g. 0x80000003 gives stream 3.
                    int readInt = src.readInt() & Integer.MAX_VALUE;
                    this.streamId = readInt;
                    if (readByte != 9) {
                        throw new IOException((readByte & 255) + " != TYPE_CONTINUATION");
                    }
                    if (readInt != previousStreamId) {
                        Failures.fail("TYPE_CONTINUATION streamId changed");
                        return 0L;
                    }
                } else {
                    // Caps each read at 8192 bytes; with 10000 remaining, one call reads up to
                    // 8192 and a later call reads the rest.
                    long read = src.read(sink, Math.min(8192L, this.remaining));
                    if (read != -1) {
                        this.remaining -= (int) read;
                        return read;
                    }
                    return -1L;
                }
            }
        } catch (Throwable thrown) {
            // Lets the IOException above escape although read declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
