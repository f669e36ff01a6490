/*
 * Turns a success, failure, completion or cancel callback into one latch count-down, so a thread
 * can await any outcome. The default latch counts one, so the first callback of any kind releases
 * waiters.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements CancelListener, CompletionListener, FailureListener, SuccessListener {
  public final CountDownLatch latch;

  public LatchCallback() {
    this.latch = new CountDownLatch(1);
  }

  public LatchCallback(CountDownLatch latch) {
    this.latch = latch;
  }

  @Override
  public void onSuccess(Object result) {
    latch.countDown();
  }

  @Override
  public void onFailure(Exception e) {
    latch.countDown();
  }

  @Override
  public void onComplete(Task task) {
    latch.countDown();
  }

  @Override
  public void onCancel() {
    latch.countDown();
  }
}
