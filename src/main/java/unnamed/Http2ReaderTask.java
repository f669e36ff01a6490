/*
 * Reads HTTP/2 frames from reader until the stream ends or fails. The finally block always closes
 * the connection with error codes chosen by how reading ended, then quietly closes the reader.
 */
package unnamed;

import java.io.IOException;

public final class Http2ReaderTask implements VoidAction {

    public final Http2Connection connection;
    public final FrameReader reader;

    public Http2ReaderTask(Http2Connection connection, FrameReader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        // Both codes stay INTERNAL_ERROR if something other than an IOException escapes the reads.
        ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
        IOException failure = null;
        try {
            FrameReader reader = this.reader;
            // The first call passes true; if it returns false an IOException is thrown, so the
            // close uses PROTOCOL_ERROR.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (reader.nextFrame(false, this)) {
            }
            streamCode = ErrorCode.NO_ERROR;
            connectionCode = ErrorCode.CANCEL;
        } catch (IOException error) {
            failure = error;
            connectionCode = ErrorCode.PROTOCOL_ERROR;
            streamCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            this.connection.close(streamCode, connectionCode, failure);
            Closeables.closeQuietly(this.reader);
        }
        return Unit.INSTANCE;
    }
}
