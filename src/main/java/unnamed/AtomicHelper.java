/*
 * Compare-and-set fallback for FutureBase that locks on the future itself, so every update through
 * these methods on one future is serialized. Comparisons are by reference, and each cas method
 * returns false without writing when the current field is not the expected object. The getAndClear
 * methods swap in the EMPTY marker and return what was there before; setNext and setThread write
 * without taking the lock.
 */
package unnamed;

public final class AtomicHelper extends AtomicHelperBase {
    @Override
    public final boolean casWaiters(FutureBase futureBase, Waiter waiter, Waiter update) {
        synchronized (futureBase) {
            if (futureBase.waiters != waiter) {
                return false;
            }
            futureBase.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureBase futureBase, Object obj, Object update) {
        synchronized (futureBase) {
            if (futureBase.value != obj) {
                return false;
            }
            futureBase.value = update;
            return true;
        }
    }

    @Override
    public final boolean casNode(FutureBase futureBase, WaitNode waitNode, WaitNode update) {
        synchronized (futureBase) {
            if (futureBase.node != waitNode) {
                return false;
            }
            futureBase.node = update;
            return true;
        }
    }

    @Override
    public final Waiter getAndClearWaiters(FutureBase futureBase) {
        Waiter waiter;
        Waiter waiter2 = Waiter.EMPTY;
        synchronized (futureBase) {
            waiter = futureBase.waiters;
            // Writing is skipped when the list is already EMPTY, and the caller can tell that case
            // by getting EMPTY back.
            if (waiter != waiter2) {
                futureBase.waiters = waiter2;
            }
        }
        return waiter;
    }

    @Override
    public final WaitNode getAndClearNode(FutureBase futureBase) {
        WaitNode waitNode;
        WaitNode waitNode2 = WaitNode.EMPTY;
        synchronized (futureBase) {
            waitNode = futureBase.node;
            if (waitNode != waitNode2) {
                futureBase.node = waitNode2;
            }
        }
        return waitNode;
    }

    @Override
    public final void setNext(WaitNode waitNode, WaitNode waitNode2) {
        waitNode.next = waitNode2;
    }

    @Override
    public final void setThread(WaitNode waitNode, Thread thread) {
        waitNode.thread = thread;
    }
}
