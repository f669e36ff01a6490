/*
 * Passes each float change, with its event time, to the static dispatchFloatChanged on the
 * delegate it was built with. The same delegate is also handed to the superclass constructor.
 */
package unnamed;

public final class ForwardingFloatListener extends FloatListenerBase {
   public final FloatValueHost delegate;

   @Override
   public final void onFloatChanged(int eventTime, float velocity) {
      FloatValueHost streamParams = this.delegate;
      FloatValueHost.dispatchFloatChanged(streamParams, eventTime, velocity);
   }

   public ForwardingFloatListener(FloatValueHost delegate) {
      super(delegate);
      this.delegate = delegate;
   }
}
