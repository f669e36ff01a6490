/*
 * Encodes Java strings to UTF-8 without allocating. encodedLength counts the bytes so a buffer can
 * be sized. encodeUtf8 then writes into out from offset, using at most length bytes, and returns
 * the index just past the last byte. Both methods reject unpaired surrogates with
 * MalformedInputException. encodeUtf8 throws ArrayIndexOutOfBoundsException when space runs out,
 * and bytes written before that stay in out.
 */
package unnamed;

public abstract class Utf8 {
   static {
      if (MemoryUtils.unsafeAvailable && MemoryUtils.unsafeArraysAvailable) {
         int unusedOffset = ArrayOffsets.BYTE_ARRAY_OFFSET;
      }
   }

   public static int encodeUtf8(String input, byte[] out, int offset, int length) {
      int inputLength = input.length();
      int limit = offset + length;

      int index;
      char c;
      // fast path for leading ASCII characters
      for(index = 0; index < inputLength; ++index) {
         // Copies ASCII bytes one-to-one, stopping at the first char of 128 or above or when the
         // buffer is full.
         int position = index + offset;
         if (position >= limit) {
            break;
         }

         c = input.charAt(index);
         if (c >= 128) {
            break;
         }

         out[position] = (byte)c;
      }

      // An all-ASCII string ends here. For example, "abc" at offset 5 returns 8.
      if (index == inputLength) {
         return offset + inputLength;
      }

      int position = offset + index;

      for(; index < inputLength; ++index) {
         c = input.charAt(index);
         // Each branch first checks that its byte count still fits before limit.
         if (c < 128 && position < limit) {
            out[position++] = (byte)c;
         } else if (c < 2048 && position <= limit - 2) {
            // Two bytes for chars 128 to 2047. For example, U+00E9 gives 963, cast to 0xC3, then
            // 41|128, which is 0xA9.
            out[position] = (byte)(c >>> 6 | 960);
            out[position + 1] = (byte)(c & 63 | 128);
            position += 2;
         } else if (c >= '\ud800' && c <= '\udfff' || position > limit - 3) {
            // With fewer than 4 bytes left, an unpaired surrogate reports MalformedInputException
            // and everything else reports lack of space.
            if (position > limit - 4) {
               if (c >= '\ud800' && c <= '\udfff') {
                  int next = index + 1;
                  if (next == input.length() || !Character.isSurrogatePair(c, input.charAt(next))) {
                     throw new MalformedInputException(index, inputLength);
                  }
               }

               throw new ArrayIndexOutOfBoundsException(new StringBuilder(46).append("Not enough space in output buffer to encode UTF-8 string").toString());
            }

            int next = index + 1;
            if (next != input.length()) {
               char low = input.charAt(next);
               if (Character.isSurrogatePair(c, low)) {
                  // A valid pair becomes 4 bytes, for example U+1F600 gives F0 9F 98 80, and index
                  // moves past the low surrogate.
                  int codePoint = Character.toCodePoint(c, low);
                  out[position] = (byte)(codePoint >>> 18 | 240);
                  out[position + 1] = (byte)(codePoint >>> 12 & 63 | 128);
                  out[position + 2] = (byte)(codePoint >>> 6 & 63 | 128);
                  out[position + 3] = (byte)(codePoint & 63 | 128);
                  position += 4;
                  index = next;
                  continue;
               }

               index = next;
            }

            throw new MalformedInputException(index - 1, inputLength);
         } else {
            // Three bytes for the other chars of 2048 and above. For example, U+20AC gives E2 82
            // AC.
            out[position] = (byte)(c >>> 12 | 480);
            out[position + 1] = (byte)(c >>> 6 & 63 | 128);
            out[position + 2] = (byte)(c & 63 | 128);
            position += 3;
         }
      }

      return position;
   }

   public static int encodedLength(String input) {
      int length = input.length();

      int index;
      for(index = 0; index < length && input.charAt(index) < 128; ++index) {
      }

      // total starts at one byte per char. The loops below add only the extra bytes.
      int total = length;

      while(index < length) {
         char c = input.charAt(index);
         if (c < 2048) {
            // 127 - c >>> 31 is 1 for chars 128 to 2047 and 0 below 128, so "aé" totals 3.
            total += 127 - c >>> 31;
            ++index;
            continue;
         }

         int fullLength = input.length();
         int extra = 0;

         for(; index < fullLength; ++index) {
            char ch = input.charAt(index);
            if (ch < 2048) {
               extra += 127 - ch >>> 31;
            } else {
               // Chars of 2048 and above add 2, for 3 bytes each. The high surrogate of a pair
               // adds 2 and its low surrogate is skipped, so the pair totals 4.
               extra += 2;
               if (ch >= '\ud800' && ch <= '\udfff') {
                  // A code point below 65536 at a surrogate means it has no partner.
                  if (Character.codePointAt(input, index) < 65536) {
                     throw new MalformedInputException(index, fullLength);
                  }

                  ++index;
               }
            }
         }

         total += extra;
         break;
      }

      // A total below the char count can only come from int overflow. Adding 2^32 recovers the
      // real count for the error.
      if (total >= length) {
         return total;
      }

      // the encoded length overflowed an int
      ErrorThrower.throwOverflow(4294967296L + (long)total);
      return 0;
   }
}
