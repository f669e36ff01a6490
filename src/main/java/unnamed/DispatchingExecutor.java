/*
 * Adapts a coroutine dispatcher to Executor. A task is handed to the dispatcher when it reports
 * that dispatch is needed, and otherwise runs at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchingExecutor implements Executor {
  public final CoroutineDispatcher dispatcher;

  public DispatchingExecutor(CoroutineDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(Runnable runnable) {
    CoroutineDispatcher dispatcher = this.dispatcher;
    // The check is made against an empty context, so the dispatcher decides without any context
    // elements.
    if (dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
      dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
      return;
    }
    runnable.run();
  }

  @Override
  public String toString() {
    return dispatcher.toString();
  }
}
