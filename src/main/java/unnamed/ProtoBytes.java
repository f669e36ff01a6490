/*
 * Holds protobuf helpers: a UTF-8 charset, a shared empty byte array, a null check that reports
 * through ErrorLogger, and a long-to-int hash. The static initializer also builds an empty input
 * over the empty array. Any InvalidProtocolBufferException from it becomes an
 * IllegalArgumentException, which aborts class initialization.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoBytes {
   public static final Charset UTF8;
   public static final byte[] EMPTY_BYTES;

   public static void checkNotNull(Object obj, String message) {
      // A non-null object passes silently; only null reaches ErrorLogger with the given message.
      if (obj != null) {
      } else {
          ErrorLogger.throwNullPointer(message);
      }
   }

   public static int hashLong(long n) {
      // Folds the high 32 bits into the low ones, like Long.hashCode; for 0x1_0000_0001 the two
      // halves cancel and the result is 0.
      return (int)(n ^ n >>> 32);
   }

   static {
      Charset usAscii = Charset.forName("US-ASCII");
      UTF8 = Charset.forName("UTF-8");
      Charset isoLatin1 = Charset.forName("ISO-8859-1");
      EMPTY_BYTES = new byte[0];
      ByteBuffer emptyBuffer = ByteBuffer.wrap(EMPTY_BYTES);
      androidx.datastore.preferences.protobuf.b emptyInput = new androidx.datastore.preferences.protobuf.b(EMPTY_BYTES, 0, 0, false);

      try {
         emptyInput.j(0);
      } catch (InvalidProtocolBufferException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
