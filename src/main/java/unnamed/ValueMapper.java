/*
 * Declares mapping a resolved value, either directly or with a continuation.
 */
package unnamed;

public interface ValueMapper {
  Object mapValue(Object resolvedValue);

  Object mapWithContext(SuspendContinuation continuation, Object resolvedValue);
}
