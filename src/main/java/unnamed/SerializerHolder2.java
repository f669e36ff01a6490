/*
 * Returns the single shared ElementSerializer.INSTANCE as the ValueSerializer, the same object on
 * every call.
 */
package unnamed;

public final class SerializerHolder2 {
    public final ValueSerializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
