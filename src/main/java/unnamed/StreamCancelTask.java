/*
 * Named task that cleans up one stream of an Http2Connection when run. Kinds 0 and 1 call w.u with
 * the stream id and ErrorCode.CANCEL and then remove the id from y, while any other kind only
 * removes it; every branch returns -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCancelTask extends NamedTask {
    public final int kind;
    public final Http2Connection connection;
    public final int streamId;

    public StreamCancelTask(String name, Http2Connection connection, int streamId, Object extra, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }

    /**
     * extra and flag are not stored; this constructor always sets kind 0, and the other one
     * ignores its extra too.
     */
    public StreamCancelTask(String name, Http2Connection connection, int streamId, List extra, boolean flag) {
        super(name, true);
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        switch (this.kind) {
            case 1:
                connection.k.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // If w.u throws IOException it is caught below and the removal is skipped; the
                    // removal itself holds the connection's lock, as in every branch.
                    connection.w.u(this.streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.y.remove(this.streamId);
                    }
                } catch (IOException e) {
                }
                return -1L;
            default:
                connection.k.getClass();
                synchronized (connection) {
                    connection.y.remove(this.streamId);
                }
                return -1L;
            case 0:
                connection.k.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.w.u(this.streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.y.remove(this.streamId);
                    }
                } catch (IOException e) {
                }
                return -1L;
        }
    }
}
