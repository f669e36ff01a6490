/*
 * Hands out the shared DataSerializer instance as a PrimitiveSerializer.
 */
package unnamed;

public final class SerializerHolder {

    public final PrimitiveSerializer serializer() {
        return DataSerializer.INSTANCE;
    }

}
