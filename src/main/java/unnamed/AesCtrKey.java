/*
 * Builds an AES-CTR key: it validates the key length, wraps the bytes as an AES SecretKeySpec, and
 * reads the block size from the shared cipher in cipherHolder to bound the IV size. If
 * Strings.isCompatible(2) is false, it raises an error about FIPS mode instead.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrKey {
    public final SecretKeySpec keySpec;
    public final int ivSize;
    public final int blockSize;

    public static final CipherLocal cipherHolder = new CipherLocal(0);

    public AesCtrKey(final byte[] keyBytes, final int ivSize) {
        if (Strings.isCompatible(2)) {
            AesKeySizes.validate(keyBytes.length);
            this.keySpec = new SecretKeySpec(keyBytes, "AES");

            final Cipher cipher = (Cipher) cipherHolder.get();
            this.blockSize = cipher.getBlockSize();

            // The accepted range is 12 to blockSize inclusive, so a 16-byte block allows IV sizes
            // 12 through 16.
            if (ivSize < 12 || ivSize > blockSize) {
                SecurityErrors.raise("invalid IV size");
                throw null;
            }
            this.ivSize = ivSize;
        } else {
            SecurityErrors.raise("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
    }
}
