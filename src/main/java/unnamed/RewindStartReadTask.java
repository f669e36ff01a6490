/*
 * Runs one of two upload steps on a sink, chosen by step. Step 0 opens the connection and output
 * channel on first use, resets the sink state to 0 and queues step 1 serially under the name
 * readFromProvider. Any other step reads from the guard into the sink buffer and hands a
 * TaskRunner built with 7 to the callback executor.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.Channels;

public final class RewindStartReadTask implements ReadTask {
    public final int step;
    public final UploadSinkBase sink;

    public RewindStartReadTask(UploadSinkBase sink, int step) {
        this.step = step;
        this.sink = sink;
    }

    @Override
    public final void run() throws IOException {
        int step = this.step;
        UploadSinkBase uploadSinkBase = this.sink;
        switch (step) {
            case 0:
                ConcreteUploadSink concreteUploadSink = (ConcreteUploadSink) uploadSinkBase;
                // The connection is opened only while no outputChannel exists, so later step-0
                // runs reuse it; setDoOutput must come before connect, and step 0 requires the
                // sink to be a ConcreteUploadSink.
                if (concreteUploadSink.outputChannel == null) {
                    // request status is updated before and after connecting
                    concreteUploadSink.request.status = 10;
                    concreteUploadSink.connection.setDoOutput(true);
                    concreteUploadSink.connection.connect();
                    concreteUploadSink.request.status = 12;
                    concreteUploadSink.outputStream = concreteUploadSink.connection.getOutputStream();
                    concreteUploadSink.outputChannel = Channels.newChannel(concreteUploadSink.outputStream);
                }
                uploadSinkBase.state.set(0);
                ReadTask rewindStartReadTask = new RewindStartReadTask(uploadSinkBase, 1);
                uploadSinkBase.executeSerial(rewindStartReadTask, "readFromProvider");
                return;
            default:
                uploadSinkBase.guard.read(uploadSinkBase, uploadSinkBase.buffer);
                uploadSinkBase.callbackExecutor.execute(new TaskRunner(7, uploadSinkBase));
                return;
        }
    }
}
