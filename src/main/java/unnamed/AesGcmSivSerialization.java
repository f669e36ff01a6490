/*
 * Converts between key variant tokens and output prefix kinds, and registers serializer and parser
 * entries for GCM-SIV parameters and keys. The two static methods convert in opposite directions.
 * The static block builds all four entries once, at class load. Each entry is paired with a
 * converter chosen by an integer index, and the two parser entries are keyed by one shared type
 * URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivSerialization {
   public static final SerializerEntry gcmSivKeySerializer;
   public static final ParserEntry gcmSivKeyParser;
   public static final DataSerializerEntry dataSerializer;
   public static final DataParserEntry dataParser;

   /**
    * Compares by identity against the three known tokens. Any other value goes to ThrowHelper, and
    * null is returned only if that call returns normally.
    */
   public static OutputPrefixKind toProtoOutputPrefixType(StateToken variant) {
      if (StateToken.tinkVariant != variant) {
         if (StateToken.crunchyVariant != variant) {
            if (StateToken.rawVariant == variant) {
               return OutputPrefixKind.RAW;
            }
            ThrowHelper.throwWithValue(variant, "Unable to serialize variant: ");
            return null;
         } else {
            return OutputPrefixKind.CRUNCHY;
         }
      } else {
         return OutputPrefixKind.TINK;
      }
   }

   public static StateToken fromProtoOutputPrefixType(OutputPrefixKind prefixKind) throws GeneralSecurityException {
      // Branches on the enum ordinal rather than the constant: 1 gives tinkVariant, 2 and 4 both
      // give crunchyVariant, 3 gives rawVariant, and anything else throws with the kind's value in
      // the message. For example, ordinal 4 skips the raw check and falls through to the crunchy
      // return.
      int ordinal = prefixKind.ordinal();
      if (ordinal != 1) {
         if (ordinal != 2) {
            if (ordinal == 3) {
               return StateToken.rawVariant;
            }

            if (ordinal != 4) {
               StringBuilder message = new StringBuilder("Unable to parse OutputPrefixType: ");
               message.append(prefixKind.value());
               throw new GeneralSecurityException(message.toString());
            }
         }

         return StateToken.crunchyVariant;
      } else {
         return StateToken.tinkVariant;
      }
   }

   static {
      // Serializer entries are keyed by class, while both parser entries look up by this URL.
      ByteSequence typeUrl = ByteSequences.fromAscii("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
      gcmSivKeySerializer = new SerializerEntry(GcmSivParameters.class, new IndexedConverter(28));
      gcmSivKeyParser = new ParserEntry(typeUrl, new IndexedConverter(29));
      dataSerializer = new DataSerializerEntry(GcmSivKey.class, new KeyConverter(0));
      dataParser = new DataParserEntry(typeUrl, new KeyConverter(1));
   }
}
