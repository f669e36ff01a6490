/*
 * Abstract Runnable base holding a millisecond timeout and a repeat flag, both set by the
 * constructor and publicly mutable.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
  public long timeoutMs;
  public boolean repeating;

  public TimedTask(long timeoutMs, boolean repeating) {
      this.timeoutMs = timeoutMs;
      this.repeating = repeating;
   }
}
