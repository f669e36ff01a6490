/*
 * Static wrappers of the same kind as ContextHelper's, covering views, resources, layout
 * inflation, toasts, chooser intents, array copies and string building. Each one casts its
 * arguments and calls through only when a key from UiHelper, ContextHelper or TextDecoder has the
 * sign it checks. resourceKey() here serves as the gate for wrappers in other helper classes, and
 * the same XOR decoding of a short array appears here as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ResourceHelper {
    public static int visibilityOf(Object obj) {
        // Returns 0 when the gate is closed, which equals View.VISIBLE, so a closed gate reports
        // any view as visible.
        return UiHelper.uiKey() > 0 ? ((View) obj).getVisibility() : 0;
    }

    public static String getResourceString(Object obj, int i) {
        return UiHelper.uiKey() > 0 ? ((Resources) obj).getString(i) : null;
    }

    public static View inflateView(Object obj, int i, Object obj2) {
        // The two-argument inflate attaches the new view to obj2 when obj2 is not null.
        return ContextHelper.contextKey() > 0 ? ((LayoutInflater) obj).inflate(i, (ViewGroup) obj2) : null;
    }

    public static Toast makeToast(Object obj, int i, int i2) {
        // i2 is the toast duration, Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        return ContextHelper.contextKey() > 0 ? Toast.makeText((Context) obj, i, i2) : null;
    }

    public static Intent createChooser(Object obj, Object obj2) {
        // Uses >= 0, so a key of zero still opens this wrapper.
        return UiHelper.uiKey() >= 0 ? Intent.createChooser((Intent) obj, (CharSequence) obj2) : null;
    }

    public static Object[] copyArray(Object obj, int i) {
        // Arrays.copyOf truncates or pads with nulls to length i; for example, 3 elements copied
        // to length 5 end with two nulls.
        return TextDecoder.textKey() > 0 ? Arrays.copyOf((Object[]) obj, i) : null;
    }

    public static StringBuilder appendString(Object obj, Object obj2) {
        return TextDecoder.textKey() > 0 ? StringBuilder.class.cast(obj).append(String.class.cast(obj2)) : null;
    }


    public static boolean flag = true;

    public static String decodeBytes(String str) {
        String str2 = "";
        String str3 = "";
        for (int i = 0; i < 15; i++) {
            str2 = str2 + Integer.toHexString(i);
            str3 = str3 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        while (str2.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        for (int i4 = 0; i4 < str.length(); i4 += 2) {
            byteArrayOutputStream.write((str2.indexOf(str.charAt(i4)) << 4) | str2.indexOf(str.charAt(i4 + 1)));
        }
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        int length = toByteArray.length;
        int length2 = str3.length();
        for (int i5 = 0; i5 < length; i5++) {
            toByteArray[i5] = (byte) (toByteArray[i5] ^ str3.charAt(i5 % length2));
        }
        return new String(toByteArray);
    }


    /**
     * Computed from a constant and a string hashCode, so the value is fixed across calls; callers
     * test it with < 0 and with <= 0.
     */
    public static int resourceKey() {
        return 0xffe53a97 ^ UiHelper.hashOf("\u06e7\u06e1\u06e8");
    }

    /**
     * The same XOR char decoding as ContextHelper.decodeShorts, with the same offset and length
     * rules.
     */
    public static String decodeShorts(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }


}
