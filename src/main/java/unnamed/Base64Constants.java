/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once when the class loads; the URL-safe
 * alphabet is encoded too, but its result is not stored.
 */
package unnamed;

public abstract class Base64Constants {

    public static final byte[] ALPHABET;

    static {
        Encoding encoding = Encoding.INSTANCE;
        ALPHABET = Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        Utf8.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
