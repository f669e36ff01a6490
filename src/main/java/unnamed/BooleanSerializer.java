/*
 * Serializes kotlin.Boolean values. serialize unboxes the value and passes it to encoder.b,
 * deserialize reads it through decodeBoolean, and the single shared descriptor labels the type as
 * a BOOLEAN primitive.
 */
package unnamed;

public final class BooleanSerializer implements PrimitiveSerializer {
   public static final BooleanSerializer INSTANCE = new BooleanSerializer();
   public static final SerialDescriptorImpl descriptor = new SerialDescriptorImpl("kotlin.Boolean", PrimitiveKind.BOOLEAN);

   @Override
   public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
      // A value that is not a Boolean throws ClassCastException here, and null throws
      // NullPointerException.
      encoder.b(((Boolean)value).booleanValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeBoolean();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
