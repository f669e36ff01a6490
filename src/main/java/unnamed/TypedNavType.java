/*
 * Navigation argument type whose behaviour is chosen by typeIndex: 0 boolean, 1 float, 2 integer,
 * 3 long, 4 reference, any other value string. For each kind it parses route text, writes to and
 * reads from a Bundle, and gives a type name. The boolean, float, long and string reads report a
 * present key holding the wrong kind as a missing argument. Only index 5 has its own
 * serializeValue, which URL-encodes the string; every other index uses the superclass.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class TypedNavType extends BundleArgType {
    public final int typeIndex;

    public TypedNavType(int typeIndex, boolean nullableAllowed) {
        super(nullableAllowed);
        this.typeIndex = typeIndex;
    }

    @Override
    public final Object parseValue(String value) {
        switch (typeIndex) {
            case 0:
                switch (value) {
                    // Matching is exact and case-sensitive: "True" or "1" goes to
                    // Requirements.fail.
                    case "true":
                        return Boolean.TRUE;
                    case "false":
                        return Boolean.FALSE;
                    default:
                        Requirements.fail("A boolean NavType only accepts \"true\" or \"false\" values.");
                        return null;
                }
            case 1:
                return Float.parseFloat(value);
            case 2:
                // A "0x" prefix selects base 16: "0x1F" gives 31, while "0x80000000" exceeds int
                // range and parseInt throws NumberFormatException.
                if (PathUtils.startsWith(value, "0x", false)) {
                    String digits = value.substring(2);
                    RadixCheck.checkRadix(16);
                    return Integer.parseInt(digits, 16);
                }
                return Integer.parseInt(value);
            case 3:
                // A trailing "L" is stripped before parsing, so "42L" gives 42 and "0x10L" gives
                // 16.
                if (PathUtils.endsWith(value, "L", false)) {
                    value = value.substring(0, value.length() - 1);
                }

                if (PathUtils.startsWith(value, "0x", false)) {
                    String digits = value.substring(2);
                    RadixCheck.checkRadix(16);
                    return Long.parseLong(digits, 16);
                }
                return Long.parseLong(value);
            case 4:
                // References parse exactly like integers, hex prefix included.
                if (PathUtils.startsWith(value, "0x", false)) {
                    String digits = value.substring(2);
                    RadixCheck.checkRadix(16);
                    return Integer.parseInt(digits, 16);
                }
                return Integer.parseInt(value);
            default:
                // The literal text "null" becomes a null string, so it can't be passed as a value.
                return value.equals("null") ? null : value;
        }
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        // Cases 0 to 4 unbox value, so a null there throws NullPointerException; numeric kinds
        // accept any Number, so an Integer for case 3 is widened to long.
        switch (typeIndex) {
            case 0:
                bundle.putBoolean(key, (Boolean) value);
                break;
            case 1:
                bundle.putFloat(key, ((Number) value).floatValue());
                break;
            case 2:
                bundle.putInt(key, ((Number) value).intValue());
                break;
            case 3:
                bundle.putLong(key, ((Number) value).longValue());
                break;
            case 4:
                bundle.putInt(key, ((Number) value).intValue());
                break;
            default:
                if (value != null) {
                    bundle.putString(key, (String) value);
                } else {
                    bundle.putString(key, null);
                }
        }

    }

    @Override
    public final Object get(String key, Bundle bundle) {
        switch (typeIndex) {
            case 0:
                Boolean flag = null;

                // An absent key, or one BundleValues.isReference flags, reads as null rather than
                // as an error.
                if (bundle.containsKey(key) && !BundleValues.isReference(key, bundle)) {
                    boolean stored = bundle.getBoolean(key, false);
                    // getBoolean returns the default when the stored value is not a Boolean, so
                    // reads with defaults false and true disagree only for a wrong-type value.
                    if (!stored && bundle.getBoolean(key, true)) {
                        ArgErrors.reportMissingArgument(key);
                        throw null;
                    }
                    flag = stored;
                }

                return flag;
            case 1:
                // The same two-default check: a stored Float.MIN_VALUE passes because the second
                // read also returns it, while an absent or non-float key returns each default and
                // is reported.
                float floatValue = bundle.getFloat(key, Float.MIN_VALUE);
                if (floatValue == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                    ArgErrors.reportMissingArgument(key);
                    throw null;
                }
                return floatValue;
            // Integer reads are left entirely to BundleValues.readReference.
            case 2:
                return BundleValues.readReference(key, bundle);
            case 3:
                // Longs use the same check, with Long.MIN_VALUE and Long.MAX_VALUE as the
                // defaults.
                long longValue = bundle.getLong(key, Long.MIN_VALUE);
                if (longValue == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                    ArgErrors.reportMissingArgument(key);
                    throw null;
                }
                return longValue;
            case 4:
                return BundleValues.readReference(key, bundle);
            default:
                String text = null;

                if (bundle.containsKey(key) && !BundleValues.isReference(key, bundle)) {
                    text = bundle.getString(key);
                    // getString yields null for a stored null or for a non-String value; either
                    // one is reported as missing.
                    if (text == null) {
                        ArgErrors.reportMissingArgument(key);
                        throw null;
                    }
                }

                return text;
        }
    }

    @Override
    public final String getTypeName() {
        switch (typeIndex) {
            case 0:
                return "boolean";
            case 1:
                return "float";
            case 2:
                return "integer";
            case 3:
                return "long";
            // Index 4 parses like an integer but is named "reference".
            case 4:
                return "reference";
            // Every index outside 0 to 4 is named "string", though serializeValue special-cases
            // only index 5.
            default:
                return "string";
        }
    }

    @Override
    public String serializeValue(Object value) {
        switch (typeIndex) {
            case 5:
                String encoded;
                if (value != null) {
                    // Uri.encode percent-escapes reserved characters, so "a b/c" becomes
                    // "a%20b%2Fc"; a null value is written as the text "null", which parseValue
                    // turns back into null.
                    encoded = Uri.encode((String) value);
                } else {
                    encoded = "null";
                }

                return encoded;
            default:
                return super.serializeValue(value);
        }
    }
}
