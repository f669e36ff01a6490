/*
 * Builds a ChaCha20-Poly1305 AEAD whose encrypting and decrypting KeyedCipher instances share one
 * key and one variant chosen by mode. Both ciphers are created only when
 * Strings.isFipsCompatible(1) returns true; otherwise construction fails through
 * SecurityFailures.fail.
 */
package unnamed;

public final class ChaCha20Poly1305Aead extends AeadBase {
   public final int mode;

   public ChaCha20Poly1305Aead(byte[] chaCha20Key, int mode) {
      super(0, 0);
      // mode must be assigned before the newCipher calls below, because newCipher reads it to pick
      // the ChaChaCipher variant.
      this.mode = mode;
      if (Strings.isFipsCompatible(1)) {
         this.encrypter = this.newCipher(1, chaCha20Key);
         this.decrypter = this.newCipher(0, chaCha20Key);
      } else {
         SecurityFailures.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
         throw null;
      }
   }

   @Override
   public final KeyedCipher newCipher(int opmode, byte[] chaCha20Key) {
      // Mode 0 passes 0 to ChaChaCipher; every other mode value passes 1.
      switch(this.mode) {
      case 0:
         return new ChaChaCipher(opmode, chaCha20Key, 0);
      default:
         return new ChaChaCipher(opmode, chaCha20Key, 1);
      }
   }
}
