package unnamed;

import java.io.IOException;

/**
 * Sends one HTTP/2 window update that grants byteCount more bytes to streamId, where stream 0 in
 * HTTP/2 stands for the whole connection. An IOException while writing closes the connection with
 * PROTOCOL_ERROR as both error codes, with the exception passed along. The task returns -1 on both
 * success and failure.
 */
public final class WindowUpdateTask extends NamedTask {
    public final Http2Connection connection;
    public final int streamId;

    public final long byteCount;

    public WindowUpdateTask(String str, Http2Connection http2Connection, int i,  long j) {
        super(str, true);
        this.connection = http2Connection;
        this.streamId = i;
        this.byteCount = j;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = connection;
        try {
            Http2Writer http2Writer = http2Connection.writer;
            http2Writer.windowUpdate(streamId,  byteCount);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close(errorCode, errorCode, e);
        }
        return (-1L);
    }
}
