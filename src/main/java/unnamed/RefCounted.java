/*
 * Base for a counted resource: refCount and released are plain fields that the releasing code
 * updates, and subclasses supply cleanup. EMPTY's cleanup does nothing.
 */
package unnamed;

/**
 * A reference-counted resource of a library class that R8 merged away (no source of it is in the tree):
 * CollectionBase.release runs its cleanup, marks it released and hands back EMPTY once no reference remains.
 */
public abstract class RefCounted {
    /** The shared instance that stands for "nothing held". */
    public static final RefCounted EMPTY = new RefCounted() {
        @Override
        public void cleanup() {
        }
    };

    public int refCount;
    public boolean released;

    public abstract void cleanup();
}
