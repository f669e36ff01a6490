/*
 * Reads and writes JSON values whose static type is Object. Reading peeks at the next token kind
 * and delegates to the list, map, string, double or boolean adapter, all fetched once in the
 * constructor. It consumes a null token as null, and for any other kind passes an "Expected a
 * value" message with the reader's path to fv2.f. Writing picks an adapter by the value's runtime
 * class, widened to Map or Collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ObjectJsonAdapter extends ja2 {
    public final TypeCache moshi;
    public final ja2 listAdapter;
    public final ja2 mapAdapter;
    public final ja2 stringAdapter;
    public final ja2 doubleAdapter;
    public final ja2 booleanAdapter;

    public ObjectJsonAdapter(TypeCache moshi) {
        this.moshi = moshi;
        this.listAdapter = moshi.a(List.class);
        this.mapAdapter = moshi.a(Map.class);
        this.stringAdapter = moshi.a(String.class);
        this.doubleAdapter = moshi.a(Double.class);
        this.booleanAdapter = moshi.a(Boolean.class);
    }

    @Override // unnamed.ja2
    public final Object a(lc2 reader) {
        // Token kind codes: 0 goes to the list adapter, 2 to the map adapter, 5 to string, 6 to
        // double, 7 to boolean, and 8 is skipped as null. For example, a kind of 5 is read by
        // stringAdapter.
        int y = LayoutInflater2.y(reader.b0());
        if (y != 0) {
            if (y != 2) {
                if (y != 5) {
                    if (y != 6) {
                        if (y != 7) {
                            if (y != 8) {
                                fv2.f("Expected a value but was ", Strings.r(reader.b0()), " at path ", reader.H());
                                return null;
                            }
                            reader.X();
                            return null;
                        }
                        return this.booleanAdapter.a(reader);
                    }
                    return this.doubleAdapter.a(reader);
                }
                return this.stringAdapter.a(reader);
            }
            return this.mapAdapter.a(reader);
        }
        return this.listAdapter.a(reader);
    }

    @Override // unnamed.ja2
    public final void e(mc2 writer, Object value) {
        // A null value throws NullPointerException here. A value whose runtime class is exactly
        // Object is written with h() then n() and bypasses the lookup.
        Class<?> cls = value.getClass();
        if (cls == Object.class) {
            writer.h();
            writer.n();
            return;
        }
        // Widening means, for example, that an ArrayList is looked up as Collection.class and a
        // HashMap as Map.class, so the general interface adapters serve all their implementations.
        if (Map.class.isAssignableFrom(cls)) {
            cls = Map.class;
        } else if (Collection.class.isAssignableFrom(cls)) {
            cls = Collection.class;
        }
        this.moshi.c(cls, d25.a, null).e(writer, value);
    }

    @Override // unnamed.ja2
    public final String toString() {
        return "JsonAdapter(Object)";
    }
}
