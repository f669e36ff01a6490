/*
 * Flow result for a failed operation; it keeps the throwable and prints as FAILURE followed by its
 * message.
 */
package unnamed;

public final class FailureResult extends FlowCollector2 {
  public final Throwable cause;

  public FailureResult(Throwable th) {
    this.cause = th;
  }

  @Override
  public final String toString() {
    // A cause with no message prints as "null", while a null cause throws NullPointerException
    // here.
    return "FAILURE (" + this.cause.getMessage() + ")";
  }
}
