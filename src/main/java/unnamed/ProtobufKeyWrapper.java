/*
 * Wraps a parsed Tink protobuf message; clone returns cloneBuilder's result, and getMessage
 * returns the message the superclass keeps.
 */
package unnamed;

public final class ProtobufKeyWrapper extends AbstractProtoMessage implements KeyWrapper {
  public ProtobufKeyWrapper(com.google.crypto.tink.shaded.protobuf.e parsed) {
    super(parsed);
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
    return this.message;
  }
}
