/*
 * Defines an abstract argument type that reads, writes, parses and prints values stored under
 * string keys in an Android Bundle, and exposes shared instances for primitive, string and array
 * kinds. Subclasses supply get, put, parseValue and getTypeName. toString is final and returns the
 * type name, so the two cannot diverge.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleArgType {
    /**
     * Set once at construction; every ReferenceArgType instance below passes true.
     */
    public final boolean nullable;

    public BundleArgType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object get(String key, Bundle savedStateHandle);

    public abstract String getTypeName();

    public abstract Object parseValue(String value);

    /**
     * String.valueOf turns a null value into the text "null" rather than throwing.
     */
    public String serializeValue(Object value) {
        return String.valueOf(value);
    }

    public abstract void put(Bundle bundle, String key, Object value);

    /**
     * The default value is ignored here; a subclass that needs it must override this method.
     */
    public Object parseValueWithDefault(Object defaultValue, String value) {
        return parseValue(value);
    }

    @Override
    public final String toString() {
        return getTypeName();
    }

    /**
     * The integer picks a kind within each subclass, so the same number can repeat across the two
     * classes, as 4 does for longType and nullableLongType.
     */
    public static final ValueArgType intType = new ValueArgType(2, false);
    public static final ValueArgType longType = new ValueArgType(4, false);
    public static final ReferenceArgType nullableLongType = new ReferenceArgType(4, true);
    public static final ReferenceArgType nullableIntType = new ReferenceArgType(5, true);
    public static final ValueArgType floatType = new ValueArgType(3, false);
    public static final ReferenceArgType nullableFloatType = new ReferenceArgType(6, true);
    public static final ReferenceArgType nullableBoolType = new ReferenceArgType(7, true);
    public static final ValueArgType boolType = new ValueArgType(1, false);
    public static final ReferenceArgType nullableStringType = new ReferenceArgType(2, true);
    public static final ReferenceArgType nullableStringArrayType = new ReferenceArgType(3, true);
    public static final ValueArgType nullType = new ValueArgType(0, false);
    public static final ReferenceArgType nullableNullType = new ReferenceArgType(0, true);
    public static final ReferenceArgType nullableBoolArrayType = new ReferenceArgType(1, true);
    public static final ValueArgType nullableIntArrayType = new ValueArgType(5, true);
    public static final ReferenceArgType nullableFloatArrayType = new ReferenceArgType(8, true);
    public static final ReferenceArgType nullableLongArrayType = new ReferenceArgType(9, true);
}
