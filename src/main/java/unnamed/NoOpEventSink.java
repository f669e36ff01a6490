/*
 * Implements EventSink with bodies that do nothing: currentTimestamp always returns zero, and
 * attach, consume and complete ignore their arguments.
 */
package unnamed;

public final class NoOpEventSink extends EventSink {
   @Override
   public long currentTimestamp() {
      return 0L;
   }

   @Override
   public void attach(SinkContext context) {
   }

   @Override
   public void consume(long time, SinkPayload payload, SinkCallback callback) {
   }

   @Override
   public void complete(long time, SinkResult result) {
   }
}
