/*
 * Wraps a Tink shaded protobuf message as a KeyWrapper, with storage handled by
 * AbstractProtoMessage. clone returns whatever copyBuilder produces, not a ProtoKeyWrapper.
 */
package unnamed;

public final class ProtoKeyWrapper extends AbstractProtoMessage implements KeyWrapper {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }

    public ProtoKeyWrapper(final com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
}
