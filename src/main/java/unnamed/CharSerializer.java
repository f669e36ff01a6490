/*
 * Serializes a single char value, describing it as the primitive kind CHAR under the name
 * "kotlin.Char".
 */
package unnamed;

public final class CharSerializer implements PrimitiveSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final SerialDescriptorImpl charDescriptor = new SerialDescriptorImpl("kotlin.Char", PrimitiveKind.CHAR);

    @Override
    public final SerialDescriptor getDescriptor() {
        return charDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
        // The value is cast to Character, so a non-Character argument throws ClassCastException.
        encoder.d((Character) value);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }
}
