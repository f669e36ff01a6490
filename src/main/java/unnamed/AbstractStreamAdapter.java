/*
 * Wraps one child source and passes most queries straight through to it: state, info and readiness
 * come from the source, and indices and times map unchanged. Period ids go through the overridable
 * transform. start creates a handler and then calls flush, which prepares the source as a child.
 * Each event from that child reaches the subclass through handleEvent, which gets only the new
 * timeline.
 */
package unnamed;

public abstract class AbstractStreamAdapter extends CompositeSourceBase {
   public final ResourceKey source;

   public AbstractStreamAdapter(ResourceKey source) {
      this.source = source;
   }

   @Override
   public final int mapIndex(int index, Object info) {
      return index;
   }

   /**
    * Returns the id unchanged by default; mapValue routes every id through here, so a subclass
    * overrides this to rewrite them.
    */
   public PairValue transform(PairValue value) {
      return value;
   }

   public abstract void handleEvent(PlaybackTimeline stream);

   public void flush() {
      // The child is registered with a null id; onEventWithSink ignores the id anyway and forwards
      // only the timeline.
      this.prepareChild((Object)null, this.source);
   }

   @Override
   public final PlaybackTimeline getState() {
      return this.source.getState();
   }

   @Override
   public final wr2 getInfo() {
      return this.source.getInfo();
   }

   @Override
   public final boolean isReady() {
      return this.source.isReady();
   }

   @Override
   public final void onEventWithSink(Object eventId, ResourceKey source, PlaybackTimeline stream) {
      this.handleEvent(stream);
   }

   @Override
   public final void start(NetworkState dataSpec) {
      this.handler = AudioUtil.createHandler(null);
      this.flush();
   }

   @Override
   public final PairValue mapValue(Object info, PairValue mediaPeriodId) {
      return this.transform(mediaPeriodId);
   }

   @Override
   public final long mapTime(long mediaTimeMs, Object eventId) {
      return mediaTimeMs;
   }
}
