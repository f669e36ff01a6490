/*
 * Stands for metadata with no entries: the size is zero, indexed reads throw, and key lookups
 * return null.
 */
package unnamed;

public final class EmptyMetadataContainer extends ObjectPool {
    /**
     * A single shared instance; the 15 is passed unchanged to the superclass.
     */
    public static final EmptyMetadataContainer EMPTY = new EmptyMetadataContainer(15);

    @Override
    public int size() {
        return 0;
    }

    @Override
    public MetadataKey getTrackFormat(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public Object getTrackValue(int index) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public Object lookup(MetadataKey column) {
        return null;
    }

    public EmptyMetadataContainer(int type) {
        super(type);
    }
}
