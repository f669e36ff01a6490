/*
 * One-shot task that writes a stream reset with the given error code through the session's frame
 * writer. If that write throws IOException, the whole session is closed with PROTOCOL_ERROR.
 * runOnce returns -1 in both cases.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetTask extends NamedTask {
  public final Http2Session connection;
  public final int streamId;
  public final Http2ErrorCode errorCode;

  public StreamResetTask(
      String name, Http2Session connection, int streamId, Http2ErrorCode errorCode) {
    super(name, true);
    this.connection = connection;
    this.streamId = streamId;
    this.errorCode = errorCode;
  }

  @Override public final long runOnce() {
    try {
      connection.frameWriter.resetStream(streamId, errorCode);
    } catch (IOException e) {
      connection.close(Http2ErrorCode.PROTOCOL_ERROR, Http2ErrorCode.PROTOCOL_ERROR, e);
    }
    return -1L;
  }
}
