/*
 * Queued task that writes one frame for a stream through an HTTP/2 connection's writer, passing
 * the stream id and window increment.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask2 extends NamedTask {
    public final Http2Connection connection;
    public final int streamId;
    public final int windowIncrement;

    public WindowUpdateTask2(String name, Http2Connection connection, int streamId, int windowIncrement) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.windowIncrement = windowIncrement;
    }

    @Override
    public long execute() {
        try {
            // true is passed as the writer's third argument on every run.
            connection.writer.sendFrame(streamId, windowIncrement, true);
        } catch (IOException e) {
            // A failed write closes the whole connection, with PROTOCOL_ERROR given for both
            // codes.
            connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        // Returns -1L on every run, whether the write succeeded or failed.
        return -1L;
    }
}
