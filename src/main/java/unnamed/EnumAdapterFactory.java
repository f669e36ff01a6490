/*
 * Builds an EnumTypeAdapter for enum types and returns null for non-enums and for Enum itself.
 */
package unnamed;

public class EnumAdapterFactory implements TypeAdapterFactory {
    @Override // unnamed.TypeAdapterFactory
    public final <T> TypeAdapter2<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> a = typeToken.a;
        if (!Enum.class.isAssignableFrom(a) || a == Enum.class) {
            return null;
        }
        // A constant with its own body is an anonymous subclass, so the declaring enum class is
        // used.
        if (!a.isEnum()) {
            a = (Class<? super T>) a.getSuperclass();
        }
        return new EnumTypeAdapter(a);
    }
}
