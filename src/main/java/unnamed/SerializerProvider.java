/*
 * Hands out the shared DataSerializer.INSTANCE instead of building a serializer per call.
 */
package unnamed;

public final class SerializerProvider {
    public final PrimitiveSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
