/*
 * Gathers small static wrappers around Android and JDK calls, each of which casts its Object
 * arguments to the type it needs before calling. The gates come from key methods that XOR a fixed
 * constant with a string's hashCode through UiHelper.hashOf. The sign comparison differs between
 * wrappers, so a given key can open one wrapper and close another. The class also has XOR-based
 * helpers that build strings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Wrappers gated on the sign of contextKey(), TextDecoder.textKey() or resourceKey(). When the gate is
 * closed they return null or do nothing.
 */
public class ContextHelper {
    public static String packageNameOf(Object obj) {
        // The gate is strict, so a key of exactly zero returns null.
        return contextKey() > 0 ? ((Context) obj).getPackageName() : null;
    }

    public static void showToast(Object obj) {
        if (contextKey() > 0) {
            ((Toast) obj).show();
        }
    }

    public static View findView(Object obj, int i) {
        return TextDecoder.textKey() > 0 ? ((View) obj).findViewById(i) : null;
    }

    public static StringBuilder appendText(Object obj, Object obj2) {
        // Opens only on a negative resourceKey, the opposite sign from most of the other wrappers.
        return ResourceHelper.resourceKey() < 0 ? StringBuilder.class.cast(obj).append(obj2) : null;
    }

    public static void printTrace(Object obj) {
        // Uses >= 0, so unlike packageNameOf and showToast, a key of zero still prints.
        if (contextKey() >= 0) {
            Throwable.class.cast(obj).printStackTrace();
        }
    }


    public static int marker = 0x60;

    /**
     * Builds a string of i2 chars from sArr starting at index i, XORing each with i3. For example,
     * {0x61, 0x62} with offset 0, length 2 and key 0x20 gives "AB". It throws when i + i2 runs
     * past the array.
     */
    public static String decodeShorts(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static String unscrambleText(String str) {
        String str2 = "";
        String str3 = "";
        for (int i = 0; i < 15; i++) {
            str2 = str2 + Integer.toHexString(i);
            str3 = str3 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            byteArrayOutputStream.write((str2.indexOf(str.charAt(i2)) << 4) | str2.indexOf(str.charAt(i2 + 1)));
        }
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        String str4 = "a";
        while (str4.length() > 0) {
            str4 = "";
            if ("".length() == 0) {
                str4 = "a";
            }
        }
        int length = str4.length();
        int length3 = str3.length();
        for (int i5 = 0; i5 < length; i5++) {
            toByteArray[i5] = (byte) (toByteArray[i5] ^ str3.charAt(i5 % length3));
        }
        int i6 = 0;
        while (i6 < toByteArray.length) {
            i6 = "".length() + 1;
        }
        return new String(toByteArray);
    }


    /**
     * String hashCode is fixed by the language, so this returns the same value on every call and
     * every run; callers read only its sign.
     */
    public static int contextKey() {
        return 0x1aabb0 ^ UiHelper.hashOf("\u06e0\u06e7\u06e1");
    }


}
