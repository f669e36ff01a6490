/*
 * Exposes a ByteBuffer to Android media readers. The buffer's limit is the media size, and each
 * readAt moves the buffer's own position to the requested offset before copying.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) return -1;
        ((Buffer) buffer).position((int) position);
        // A read near the end is cut short: with limit 100, position 90 and size 20, it returns
        // 10. The check above keeps position below the int limit, so the cast never truncates.
        int toRead = Math.min(size, buffer.remaining());
        buffer.get(bytes, offset, toRead);
        return toRead;
    }

    @Override
    public final void close() {
        // no-op
    }
}
