/*
 * Executor with two modes, chosen by constructor. The ExecutorService constructor (kind 0) passes
 * execute calls straight to that service, and enqueue and enqueueCall chain each task onto the
 * previous TaskFuture under a lock so submissions stay ordered. The no-argument constructor (kind
 * 1) owns a one-thread pool whose thread may exit after 30 idle seconds, and it runs a task inline
 * when called from the thread held in last.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialExecutor2 implements Executor {
    public final int kind;
    public final Object backing;
    /**
     * Holds the tail TaskFuture in kind 0 and a WeakReference to a thread in kind 1; backing and
     * monitor also change type with kind.
     */
    public Object last;
    public final Object monitor;

    public SerialExecutor2() {
        this.kind = 1;
        this.backing = new AtomicInteger(1);
        this.last = new WeakReference(null);
        WorkerFactory workerFactory = new WorkerFactory(3, this);
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        this.monitor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, linkedBlockingQueue, workerFactory);
        ((ThreadPoolExecutor) this.monitor).allowCoreThreadTimeOut(true);
    }

    public TaskFuture enqueue(Runnable runnable) {
        synchronized (this.monitor) {
            // The lock makes reading and replacing last one step, so concurrent callers each chain
            // onto a distinct predecessor.
            TaskFuture next = ((TaskFuture) this.last).thenRun((ExecutorService) this.backing, new TabConfigurator(16, runnable));
            this.last = next;
            return next;
        }
    }

    public TaskFuture enqueueCall(Callable callable) {
        synchronized (this.monitor) {
            TaskFuture next = ((TaskFuture) this.last).thenRun((ExecutorService) this.backing, new TabConfigurator(15, callable));
            this.last = next;
            return next;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.monitor;
        switch (i) {
            case 0:
                ((ExecutorService) this.backing).execute(runnable);
                return;
            default:
                if (Thread.currentThread() == ((WeakReference) this.last).get()) {
                    runnable.run();
                    return;
                } else {
                    ((ThreadPoolExecutor) obj).execute(runnable);
                    return;
                }
        }
    }

    public SerialExecutor2(ExecutorService executorService) {
        this.kind = 0;
        this.monitor = new Object();
        this.last = DatabaseTransactions.immediate(null);
        this.backing = executorService;
    }
}
