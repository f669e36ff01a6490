/*
 * More static wrappers, each of which casts its Object arguments and calls through only when a key
 * from TextDecoder, ResourceHelper, ContextHelper or this class has the sign it checks. Closed
 * gates return null, 0 or false, or do nothing. hashOf supplies the hashCode that the key methods
 * combine with their constants, and uiKey() is this class's own key. Because the sign tests vary
 * between >, >= , < and <=, a key of zero opens some wrappers and closes others.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.fenlavex.player.setting.SettingFragment;

import java.io.ByteArrayOutputStream;

public class UiHelper {
    public static Class<?> loadClass(String str) throws ClassNotFoundException {
        // Not gated. Class.forName initializes the class and throws ClassNotFoundException when
        // the name cannot be found.
        return Class.forName(str);
    }

    public static Intent setIntentData(Object o, Object o2) {
        return TextDecoder.textKey() >= 0 ? Intent.class.cast(o).setData(Uri.class.cast(o2)) : null;
    }

    public static Class getClassOf(Object obj) {
        return TextDecoder.textKey() > 0 ? obj.getClass() : null;
    }

    public static String toStringOrNull(Object obj) {
        // Opens only on a negative resourceKey.
        return ResourceHelper.resourceKey() < 0 ? ((StringBuilder) obj).toString() : null;
    }

    public static int hashOf(Object obj) {
        // Not gated, and it throws on null. For a String this is the standard hashCode fixed by
        // the language, which keeps every key the same across runs.
        return obj.hashCode();
    }

    public static void setClickListener(Object obj, Object obj2) {
        if (uiKey() > 0) {
            View.class.cast(obj).setOnClickListener(View.OnClickListener.class.cast(obj2));
        }
    }

    public static SettingFragment getFragment(Object obj) {
        // Uses <= 0, so a resourceKey of zero also opens it.
        return ResourceHelper.resourceKey() <= 0 ? SettingClickListener.class.cast(obj).settingFragment : null;
    }

    public static int logError(Object obj, Object obj2) {
        // Returns the number of bytes Log.e wrote, or 0 when the gate is closed.
        return TextDecoder.textKey() >= 0 ? Log.e(String.class.cast(obj), String.class.cast(obj2)) : 0;
    }

    public static void checkRadioButton(Object obj, int i) {
        if (ContextHelper.contextKey() > 0) {
            RadioGroup.class.cast(obj).check(i);
        }
    }

    public static boolean postRunnable(Object obj, Object obj2) {
        // A closed gate returns false, which the caller cannot tell apart from a failed post.
        return ResourceHelper.resourceKey() <= 0 ? View.class.cast(obj).post(Runnable.class.cast(obj2)) : false;
    }

    public static int getPosition(Object obj) {
        // A closed gate returns 0, which the caller cannot tell apart from a real position of 0.
        return ContextHelper.contextKey() >= 0 ? SettingClickListener.class.cast(obj).position : 0;
    }

    public static void showDialog(Object obj) {
        if (TextDecoder.textKey() >= 0) {
            Dialog.class.cast(obj).show();
        }
    }

    /**
     * Identical to decodeShorts below: it XORs i2 shorts from index i with i3, one char each.
     */
    public static String decodeShortsCopy(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static String decodeShorts(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static int marker = 0xffffffb2;

    public static String unscramble(String str) {
        String str2 = "";
        String str3 = "";
        for (int i = 0; i < 15; i++) {
            str2 = str2 + Integer.toHexString(i);
            str3 = str3 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            byteArrayOutputStream.write((str2.indexOf(str.charAt(-2)) << 4) | str2.indexOf(str.charAt(-1)));
        }
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        int length = toByteArray.length;
        int length2 = str3.length();
        for (int i3 = 0; i3 < length; i3++) {
            toByteArray[i3] = (byte) (toByteArray[i3] ^ str3.charAt(i3 % length2));
        }
        return new String(toByteArray);
    }


    /**
     * Fixed across calls; the wrappers in this and the other helper classes read only its sign.
     */
    public static int uiKey() {
        return 0x1aaede ^ hashOf("\u06e1\u06e2\u06e7");
    }

}
