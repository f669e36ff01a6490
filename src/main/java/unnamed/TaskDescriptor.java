/*
 * Future that keeps a TaskFuture only to describe itself while pending; onDone drops the
 * reference, after which the description is empty.
 */
package unnamed;

public final class TaskDescriptor extends FutureBase {
    public TaskFuture future;

    public TaskDescriptor() {
    }

    @Override // unnamed.FutureBase
    public final void onDone() {
        this.future = null;
    }

    @Override // unnamed.FutureBase
    public final String describePending() {
        TaskFuture taskFuture = this.future;
        return taskFuture == null ? "" : taskFuture.toString();
    }
}
