/*
 * Supplies textKey(), whose sign gates many wrappers in the helper classes, together with the same
 * XOR decoding of a short array that those classes carry and a decoder that takes a string of
 * hex-digit pairs.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class TextDecoder {
    public static boolean flag;

    /**
     * XORs i2 shorts from index i of sArr with i3, one char each. For example, {0x61, 0x62} with
     * key 0x20 gives "AB".
     */
    public static String decodeShorts(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static String decodeText(String str) {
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
        int length = toByteArray.length;
        int length2 = str3.length();
        for (int i3 = 0; i3 < length; i3++) {
            toByteArray[i3] = (byte) (toByteArray[i3] ^ str3.charAt(i3 % length2));
        }
        int i4 = 0;
        while (i4 < toByteArray.length) {
            i4 = "".length() + 1;
        }
        return new String(toByteArray);
    }


    /**
     * Fixed across calls, since String hashCode is defined by the language; the wrappers compare
     * it with > 0 or >= 0.
     */
    public static int textKey() {
        return 0xffe53e02 ^ UiHelper.hashOf("\u06e6\u06e3\u06e2");
    }


}
