/*
 * A timed task kept in a TaskQueue heap, ordered by nanoTime, with index as its slot in that heap.
 * _heap holds either the owning queue or the DISPOSED_TASK marker. addToHeap inserts the task
 * after moving the queue's time base forward. dispose takes the task out of its heap and marks it
 * disposed, after which setHeap fails and addToHeap returns 2. Both take the task's lock before
 * the queue's, always in that order.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {

    public long nanoTime;

    /**
     * -1 means the task is in no heap; the queue is expected to update it as the task moves.
     */
    public int index;

    private volatile Object _heap;

    public DelayedTask(long j) {
        this.nanoTime = j;
        this.index = -1;
    }

    @Override
    public final int compareTo(Object o) {
        DelayedTask other = (DelayedTask) o;
        // Comparing the difference rather than the raw values keeps the order right when nanoTime
        // wraps around, as long as two times are less than 2^63 apart.
        long delay = this.nanoTime - other.nanoTime;
        if (delay > 0) {
            return 1;
        } else if (delay < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    // Returns 0 when scheduled, 1 when the event loop has completed, 2 when this task was disposed.
    public final int addToHeap(long time, TaskQueue taskQueue, EventLoop eventLoop) {
        synchronized (this) {
            if (this._heap == EventLoopSymbols.DISPOSED_TASK) {
                return 2;
            }
            synchronized (taskQueue) {

                DelayedTask[] tasks = taskQueue.tasks;
                // The queue's earliest task sits at slot 0; with no array yet, the queue counts as
                // empty.
                DelayedTask firstTask = tasks != null ? tasks[0] : null;
                boolean isClosed = UnsafeAccess.UNSAFE.getIntVolatile(eventLoop, EventLoop.completedOffset) != 0;
                if (isClosed) {
                    return 1;
                }

                // An empty queue takes the given time as its new time base.
                if (firstTask == null) {
                    taskQueue.timeNow = time;
                } else {
                    long firstTime = firstTask.nanoTime;
                    // With timeNow 100, a first task at 90 and time 120, time becomes 90. Because
                    // 90 is before 100, it is then raised to 100, so timeNow never moves
                    // backwards.
                    if (firstTime - time < 0) {
                        time = firstTime;
                    }
                    long queueTime = taskQueue.timeNow;
                    if (time - queueTime > 0) {
                        taskQueue.timeNow = time;
                    } else {
                        time = queueTime;
                    }
                }
                // The task is never placed before the queue's time base; in the example above, a
                // nanoTime of 80 becomes 100.
                if (this.nanoTime - time < 0) {
                    this.nanoTime = time;
                }
                taskQueue.add(this);
                return 0;
            }

        }
    }

    public final void setHeap(TaskQueue heap) {
        if (this._heap != EventLoopSymbols.DISPOSED_TASK) {
            this._heap = heap;
            return;
        }
        Preconditions.fail("Failed requirement.");
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            if (this._heap == EventLoopSymbols.DISPOSED_TASK) {
                return;
            }
            TaskQueue taskQueue = (TaskQueue) (this._heap instanceof TaskQueue ? this._heap : null);
            if (taskQueue != null) {
                synchronized (taskQueue) {
                    // The task is removed at its index only when _heap is also a TaskHeap.
                    if ((this._heap instanceof TaskHeap ? (TaskHeap) this._heap : null) != null) {
                        taskQueue.removeAt(this.index);
                    }
                }
            }
            // Set even if the task was in no queue, so a later addToHeap returns 2 and setHeap
            // fails.
            this._heap = EventLoopSymbols.DISPOSED_TASK;

        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }

}
