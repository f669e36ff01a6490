/*
 * Holds one non-null JSON scalar (a Boolean, Number or String) and converts it on demand to
 * whatever type a caller asks for. Strings are wrapped in a StringBackedNumber when read as
 * numbers, so the numeric getters also work on quoted values, and booleans are parsed from text.
 * equals compares numbers by value rather than by Java class, so integral values of different
 * widths match. hashCode splits values the same three ways: integral, other numeric, and
 * non-numeric.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonTreePrimitive extends JsonTreeElement {
    /**
     * Only the three constructors set this, each after a null check, so it holds a Boolean, Number
     * or String.
     */
    public final Serializable value;

    public JsonTreePrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonTreePrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonTreePrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * Only the boxed integer types count, so the String "5", the Double 5.0 and any BigDecimal all
     * give false.
     */
    public static boolean isIntegral(JsonTreePrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if (number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonTreePrimitive.class != obj.getClass()) {
            return false;
        }
        JsonTreePrimitive jsonPrimitive = (JsonTreePrimitive) obj;
        Serializable serializable = jsonPrimitive.value;
        // When both sides are integral, BigInteger is used if either side is one, because
        // longValue would drop its high bits. Otherwise the two are compared as longs, so Integer
        // 5 equals Long 5.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            Serializable serializable2 = this.value;
            if ((serializable2 instanceof BigInteger) || (serializable instanceof BigInteger)) {
                return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
            }
            if (getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue()) {
                return true;
            }
        } else {
            Serializable serializable3 = this.value;
            // If either side is not a Number, plain equals decides, so the String "5" does not
            // equal the Integer 5.
            if (!(serializable3 instanceof Number) || !(serializable instanceof Number)) {
                return serializable3.equals(serializable);
            }
            // BigDecimal compareTo ignores scale, so 1.0 and 1.00 count as equal here even though
            // BigDecimal.equals would say no.
            if ((serializable3 instanceof BigDecimal) && (serializable instanceof BigDecimal)) {
                BigDecimal otherDecimal;
                BigDecimal bigDecimal =
                        serializable3 instanceof BigDecimal
                                ? (BigDecimal) serializable3
                                : NumberChecks.parseBigDecimal(getAsString());
                if (serializable instanceof BigDecimal) {
                    otherDecimal = (BigDecimal) serializable;
                } else {
                    otherDecimal = NumberChecks.parseBigDecimal(jsonPrimitive.getAsString());
                }
                if (bigDecimal.compareTo(otherDecimal) == 0) {
                    return true;
                }
            } else {
                // Other mixes of numbers, such as Integer 1 against Double 1.0, are compared as
                // doubles. The explicit isNaN test makes two NaN values equal, which == alone
                // would not.
                double asDouble = getAsDouble();
                double asDouble2 = jsonPrimitive.getAsDouble();
                if (asDouble == asDouble2
                        || (Double.isNaN(asDouble) && Double.isNaN(asDouble2))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A BigInteger value is returned as is, and other integral values are widened through their
     * long.
     */
    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // Any other value is parsed from its text after NumberChecks.checkLength, and the
        // BigInteger constructor throws NumberFormatException for text such as 1.5 or true.
        String asString = getAsString();
        NumberChecks.checkLength(asString);
        return new BigInteger(asString);
    }

    @Override
    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return (Boolean) serializable;
        }
        // Boolean.parseBoolean gives true only for the text "true" in any letter case, so the
        // Number 1 or the String "yes" gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // Non-numbers are parsed from their text; a Boolean becomes "true" or "false", which
        // Double.parseDouble rejects with NumberFormatException.
        return Double.parseDouble(getAsString());
    }

    @Override
    public final JsonTreeElement getAsJsonPrimitive() {
        return this;
    }

    @Override
    public final long getAsLong() {
        if (this.value instanceof Number) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    /**
     * A String value gets a new StringBackedNumber on every call, and a Boolean is sent to
     * HmacKeyManagerAdapter.throwUnsupported.
     */
    @Override
    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            return new StringBackedNumber((String) serializable);
        }
        HmacKeyManagerAdapter.throwUnsupported("Primitive is neither a number nor a string");
        return null;
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        // This is reachable only if value held something other than the three types the
        // constructors accept.
        throw new AssertionError("Unexpected value type: " + String.valueOf(serializable.getClass()));
    }

    @Override
    public final int hashCode() {
        long longValue;
        // Integral values hash their long, other numbers hash the raw bits of their double, and
        // non-numbers use their own hashCode.
        if (isIntegral(this)) {
            longValue = this.getAsNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            longValue = Double.doubleToLongBits(this.getAsNumber().doubleValue());
        }
        // Folds the high 32 bits into the low ones. For example, 5 gives 5 ^ 0 = 5, and 1L << 32
        // gives 1 ^ 0 = 1.
        return (int) (longValue >>> 32 ^ longValue);
    }

    @Override
    public final float getAsFloat() {
        if (this.value instanceof Number) {
            return getAsNumber().floatValue();
        }
        return Float.parseFloat(getAsString());
    }

    @Override
    public final int getAsInt() {
        // Numbers go through intValue, so a Double 2.9 gives 2 and a Long beyond the int range
        // wraps. Text goes through Integer.parseInt, which rejects "2.9".
        if (this.value instanceof Number) {
            return getAsNumber().intValue();
        }
        return Integer.parseInt(getAsString());
    }
}
