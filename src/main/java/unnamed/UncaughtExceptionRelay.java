/*
 * Forwards every uncaught thread exception to the host's handler, cast to CrashHandler, and drops
 * the thread; a handler of any other type makes the cast throw ClassCastException.
 */
package unnamed;

public final class UncaughtExceptionRelay implements Thread.UncaughtExceptionHandler {
   public final ErrorHandlerHolder host;

   public UncaughtExceptionRelay(ErrorHandlerHolder host) {
      this.host = host;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      ((CrashHandler)this.host.handler).onUncaughtException(throwable);
   }
}
