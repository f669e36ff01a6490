/*
 * Message builder over a shaded protobuf message: getDefaultInstance returns the inherited
 * defaultInstance field, and clone delegates to copy().
 */
package unnamed;

public final class ByteStringWrapper extends MessageBuilder implements KeyWrapper {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ByteStringWrapper(final com.google.crypto.tink.shaded.protobuf.e e) {
        super(e);
    }
}
