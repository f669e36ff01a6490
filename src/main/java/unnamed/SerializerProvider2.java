/*
 * Hands out the single shared CompanionSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final ValueSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
