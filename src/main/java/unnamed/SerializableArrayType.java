/*
 * Bundle argument type for arrays of a Serializable class, stored with putSerializable and read
 * back by key. The array class is resolved once in the constructor and alone drives equality and
 * hashing.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableArrayType extends BundleArgType {
    public final Class componentType;

    public SerializableArrayType(Class cls) {
        super(true);
        if (Serializable.class.isAssignableFrom(cls)) {
            try {
                // Example: element class app.Item gives the array class name [Lapp.Item; which
                // Class.forName resolves.
                this.componentType = Class.forName("[L" + cls.getName() + ";");
            } catch (ClassNotFoundException e) {
                HmacKeyManagerAdapter.throwAsRuntime(e);
                throw null;
            }
        } else {
            TypeErrors.illegalArgument(cls, " does not implement Serializable.");
            throw null;
        }
    }

    @Override
    public final Object get(String key, Bundle bundle) {
        bundle.getClass();
        key.getClass();
        // A missing key yields null; a stored value that is not a Serializable array throws
        // ClassCastException.
        return (Serializable[]) bundle.get(key);
    }

    @Override
    public final String getTypeName() {
        return this.componentType.getName();
    }

    @Override
    public final Object parseValue(String value) {
        value.getClass();
        // Array arguments have no string default, so parsing always throws.
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Serializable[] array = (Serializable[]) value;
        key.getClass();
        // cast rejects an array that does not match the resolved array class before anything is
        // stored.
        this.componentType.cast(array);
        bundle.putSerializable(key, array);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !SerializableArrayType.class.equals(obj.getClass())) {
            return false;
        }
        return ObjectUtils.areEqual(this.componentType, ((SerializableArrayType) obj).componentType);
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }
}
