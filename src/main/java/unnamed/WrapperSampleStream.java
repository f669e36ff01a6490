/*
 * Wraps a sample stream for a clipped period. While the wrapper has a pending discontinuity, reads
 * and skips return -3 without touching the queue. Format reads have their encoder delay and
 * padding adjusted to the clip bounds. A sample at or past the end bound is turned into an
 * end-of-stream buffer, and sentEndOfStream latches so later reads repeat it.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;

public final class WrapperSampleStream implements TrackSampleStream {

    public final ClippingPeriod wrapper;
    public final TrackSampleStream sampleQueue;
    public final boolean mapsToPrimary;
    public boolean sentEndOfStream;

    public WrapperSampleStream(ClippingPeriod wrapper, TrackSampleStream sampleQueue, boolean mapsToPrimary) {
        this.wrapper = wrapper;
        this.sampleQueue = sampleQueue;
        this.mapsToPrimary = mapsToPrimary;
    }

    @Override
    public void checkError() throws SampleQueueMappingException {
        this.sampleQueue.checkError();
    }

    @Override
    public boolean isReady() {
        // Ready only when no discontinuity is pending and the inner queue is ready.
        if (!wrapper.isPendingDiscontinuity() && sampleQueue.isReady()) {
            return true;
        }
        return false;
    }

    @Override
    public int getFlags() {
        int flags = sampleQueue.getFlags();
        // An end bound sets bit 1. Mapping to primary clears bit 2 and sets bit 4, so inner flags
        // 3 become 5.
        if (wrapper.endUs != Long.MIN_VALUE) flags |= 1;
        if (mapsToPrimary) {
            flags &= ~2;
            flags |= 4;
        }
        return flags;
    }

    @Override
    public int skip(long positionUs) {
        return wrapper.isPendingDiscontinuity() ? -3 : sampleQueue.skip(positionUs);
    }

    @Override
    public int read(FormatSlot formatHolder, DecoderInputBuffer buffer, int readFlags) {
        ClippingPeriod wrapper = this.wrapper;
        if (wrapper.isPendingDiscontinuity()) {
            return -3;
        }
        // Once latched, each read returns the flagged buffer without reading the queue.
        if (this.sentEndOfStream) {
            buffer.setFlags(4);
            return -4;
        }
        // Captured before the read because the end check below uses it.
        long bufferedPositionUs = wrapper.getBufferedPositionUs();
        int result = this.sampleQueue.read(formatHolder, buffer, readFlags);
        long pendingResetPositionUs = wrapper.pendingDiscontinuityUs;
        // The pending discontinuity position is cleared once a read yields anything other than -3.
        if (pendingResetPositionUs != -9223372036854775807L && result != -3) {
            wrapper.pendingDiscontinuityUs = -9223372036854775807L;
        }

        if (result == -5) {
            MediaFormat2 format = formatHolder.format;
            format.getClass();
            long startUs = wrapper.startUs;
            long endUs = wrapper.endUs;
            int encoderDelay = format.encoderDelay;
            int encoderPadding = format.encoderPadding;
            // When both values are zero the format passes through unchanged. Otherwise a rebuilt
            // copy replaces it. For example, startUs 1000000 with no end bound keeps only the
            // padding.
            if (encoderDelay != 0 || encoderPadding != 0) {
                int newPadding = 0;
                // Delay and padding only apply when the stream is not clipped at that end.
                if (startUs != 0) {
                    encoderDelay = 0;
                }
                if (endUs == Long.MIN_VALUE) newPadding = encoderPadding;
                FormatBuilder copy = format.toBuilder();
                copy.encoderDelay = encoderDelay;
                copy.encoderPadding = newPadding;
                formatHolder.format = new MediaFormat2(copy);
            }
            return -5;
        }
        long endPositionUs = wrapper.endUs;
        // For example, with endUs 5000000 a sample at timeUs 5000000 is cleared, flagged 4 and
        // latches end of stream. Nothing read also ends the stream when the buffered position is
        // Long.MIN_VALUE and the buffer is not waiting for keys.
        if (endPositionUs != Long.MIN_VALUE &&
                (result == -4 && buffer.timeUs >= endPositionUs || result == -3 && bufferedPositionUs == Long.MIN_VALUE && !buffer.waitingForKeys)) {
            buffer.clear();
            buffer.setFlags(4);
            this.sentEndOfStream = true;
            return -4;
        }
        return result;
    }
}
