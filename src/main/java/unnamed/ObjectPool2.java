package unnamed;

public interface ObjectPool2 {
    /**
     * Objects obtained here are handed back later through release.
     */
    Object acquire(Continuation continuation);

    void release(Object obj);
}
