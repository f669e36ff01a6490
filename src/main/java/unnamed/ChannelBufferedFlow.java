/*
 * Exposes an existing receive channel as a flow whose context, capacity and overflow settings are
 * held by ChannelFlow. When capacity is -3, collect and produceIn hand the channel itself to the
 * collector or caller. Otherwise they defer to the superclass, and produceImpl forwards each
 * channel element into the given scope through a SendingCollector. create builds a new flow over
 * the same channel when those settings change.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelBufferedFlow extends ChannelFlow {
  public final ReceiveChannel channel;

  private volatile int consumed$volatile;

  static {
    AtomicIntegerFieldUpdater.newUpdater(ChannelBufferedFlow.class, "consumed$volatile");
  }

  public ChannelBufferedFlow(ReceiveChannel channel, Settings2 context, int capacity, BufferOverflow onBufferOverflow) {
    super(context, capacity, onBufferOverflow);
    this.channel = channel;
    this.consumed$volatile = 0;
  }

  @Override
  public final String name() {
    return "channel=" + channel;
  }

  @Override
  public final Object produceImpl(ScopeHolder scope, Continuation continuation) {
    // A suspended emitAll returns COROUTINE_SUSPENDED, which must reach the caller unchanged so it
    // can resume later; any other result is reported as Unit.
    Object result = ChannelFlows.emitAll(new SendingCollector(scope), channel, false, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // -3 means no buffer was configured, so the channel is read directly
    if (capacity == -3) {
      Object result = ChannelFlows.emitAll(collector, channel, false, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return result;
      }
    } else {
      Object result2 = super.collect(collector, continuation);
      if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return result2;
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final ChannelFlow create(Settings2 args, int channelCapacity, BufferOverflow nestedJobEntry) {
    // The new flow wraps the same channel instance, with only context, capacity and overflow
    // replaced.
    return new ChannelBufferedFlow(channel, args, channelCapacity, nestedJobEntry);
  }

  @Override
  public final ReceiveChannel produceIn(CoroutineScope scope) {
    if (capacity == -3) {
      // With no buffer configured, the caller gets the wrapped channel itself rather than a new
      // one.
      return channel;
    }
    return super.produceIn(scope);
  }
}
