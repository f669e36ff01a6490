/*
 * Concrete protobuf message backed by a buffer of the shaded protobuf library. It exposes that
 * buffer through KeyWrapper and implements clone through the inherited copy.
 */
package unnamed;

public final class ProtoMessageImpl extends AbstractProtoMessage implements KeyWrapper {
  @Override
  public final com.google.crypto.tink.shaded.protobuf.e getBuffer() {
    return buffer;
  }

  @Override
  public final Object clone() {
    return copy();
  }

  public ProtoMessageImpl(com.google.crypto.tink.shaded.protobuf.e ioBuffer) {
    super(ioBuffer);
  }
}
