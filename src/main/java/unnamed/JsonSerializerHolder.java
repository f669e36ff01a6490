/*
 * Singleton tc2 that delegates to one ua3. Encoding casts the value to wz4 and passes it on.
 * Decoding runs the delegate's c on the decoder, discards its result and returns wz4.a. The d
 * method returns the delegate's d.
 */
package unnamed;

public final class JsonSerializerHolder implements tc2 {
    public static final JsonSerializerHolder INSTANCE = new JsonSerializerHolder();
    public final ua3 serializer = new ua3();

    @Override
    public final void a(kotlinx.serialization.json.internal.b encoder, Object value) {
        wz4 unit = (wz4) value;
        serializer.a(encoder, unit);
    }

    @Override
    public final Object c(vr0 decoder) {
        serializer.c(decoder);
        return wz4.a;
    }

    @Override
    public final c94 d() {
        return serializer.d();
    }
}
