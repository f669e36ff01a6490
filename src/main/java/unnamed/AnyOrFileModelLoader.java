/*
 * Model loader whose kind picks the behaviour: kind 0, used by INSTANCE, accepts any object and
 * builds ObjectFetcher(1, obj), kind 1 takes a File and builds ObjectFetcher(0, file), and other
 * kinds handle nothing and return null load data.
 */
package unnamed;

import java.io.File;

public final class AnyOrFileModelLoader implements Subscriber {
    public final static AnyOrFileModelLoader INSTANCE = new AnyOrFileModelLoader(0);
    public final int kind;

    public AnyOrFileModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // The cast throws ClassCastException for a non-File model rather than answering
                // false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, EncodeOptions options) {
        switch (this.kind) {
            case 0:
                return new LoadData(new ObjectKey(obj), new ObjectFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new ObjectFetcher(0, file));
            default:
                return null;
        }
    }
}
