/*
 * Holds a scheme UUID, its raw data bytes and an array of format entries in final fields, all set
 * once by the constructor.
 */
package unnamed;

import java.util.UUID;

public final class EncryptionInitData {
   public final FormatEntry[] formats;
   public final byte[] data;
   public final UUID schemeId;

   public EncryptionInitData(UUID schemeId, byte[] data, FormatEntry[] formats) {
      this.schemeId = schemeId;
      this.data = data;
      this.formats = formats;
   }
}
