/*
 * A buffered byte source that is also a NIO ReadableByteChannel. It offers reads of single bytes,
 * shorts, ints, strings, byte strings and byte arrays, plus byte-count requirements and requests,
 * skipping, option selection, peeking and searches for a ByteString.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer j();

    Buffer r();

    byte readByte();

    ByteString readByteString(long byteCount);

    short readShort();

    int readInt();

    String readString(Charset charset);

    String x(long count) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    void require(long byteCount);

    boolean request(long byteCount);

    void skip(long byteCount);

    long Q() throws EOFException;

    int select(Options options);

    byte[] readByteArray() throws EOFException;

    PeekSource peek();

    long M(ByteString bytes);

    long w(ByteString bytes);
}
