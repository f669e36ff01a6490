/*
 * Creates one MD5 MessageDigest when the class loads and shares it as md5Digest. If the platform
 * lacks MD5, the error is logged only when debug logging is enabled for TAG, and md5Digest stays
 * null, so callers must check for null. A MessageDigest keeps state between calls, so threads
 * sharing it must coordinate.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtils {
   public static final String TAG = EncoderClass.class.getSimpleName();
   public static final MessageDigest md5Digest;

   static {
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
         if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, "Error while instantiating messageDigest", e);
         }

         digest = null;
      }

      md5Digest = digest;
   }
}
