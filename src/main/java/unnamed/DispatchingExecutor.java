package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that hands work to the dispatcher when it asks for dispatch and otherwise runs it on
 * the calling thread.
 */
public final class DispatchingExecutor implements Executor {
  public final CoroutineDispatcherHolder dispatcher;

  public DispatchingExecutor(CoroutineDispatcherHolder dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public void execute(Runnable runnable) {
    CoroutineDispatcherHolder dispatcher = this.dispatcher;
    if (dispatcher.isDispatchNeeded(DispatchDefaults.DEFAULT)) {
      dispatcher.dispatch(DispatchDefaults.DEFAULT, runnable);
      return;
    }
    // Runs inline so tasks are not queued when the dispatcher reports no dispatch is needed.
    runnable.run();
  }

  @Override
  public String toString() {
    return dispatcher.toString();
  }
}
