/*
 * Observer contract extended with a callback that receives the Throwable for an error.
 */
package unnamed;

public interface ErrorObserver extends Observer2 {
  void onError(Throwable e);
}
