/*
 * Exposes two distinct instances of a final ObjectPool subclass, shared and private, each built
 * with size 10.
 */
package unnamed;

public final class BoundedPool extends ObjectPool {
    public static final BoundedPool SHARED_POOL = new BoundedPool(10);
    public static final BoundedPool PRIVATE_POOL = new BoundedPool(10);

    public BoundedPool(int size) {
        super(size);
    }
}
