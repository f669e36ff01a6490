/*
 * Media3 decoder input buffer with an extra mutable timeUs field; the constructor only passes the
 * replacement mode through.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer(final int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
