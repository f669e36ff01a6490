/*
 * Node in a linked list of waiting threads; the no-argument constructor records the current
 * thread, and SENTINEL is built without one.
 */
package unnamed;

public final class WaitNode {
    public static final WaitNode SENTINEL = new WaitNode(0);

    public volatile Thread thread;

    public volatile WaitNode next;

    public WaitNode() {
        FutureBase.atomicHelper.putThread(this, Thread.currentThread());
    }

    public WaitNode(int ignored) {
    }
}
