/*
 * Singleton serializer for Kotlin Int: serialize narrows the value with intValue and hands it to
 * the encoder, and deserialize reads it back with decodeInt.
 */
package unnamed;

public final class IntegerSerializer implements PrimitiveSerializer {
    public static final IntegerSerializer INSTANCE = new IntegerSerializer();
    public static final SerialDescriptorImpl descriptor = new SerialDescriptorImpl("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        // A Long of 4294967297 arrives as 1, since intValue keeps only the low 32 bits.
        encoder.j(((Number) value).intValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
