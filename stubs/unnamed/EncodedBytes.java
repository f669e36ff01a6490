package unnamed;

/**
 * Stand-in for Firebase's datatransport runtime (the library is not built here; this is the piece SettingsStore's merged case names).
 */
public final class EncodedBytes {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedBytes(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
