/*
 * Registers proto serializer and parser entries for AES-CMAC keys and their key format, and maps
 * between the two output-prefix enumerations. The static block builds all four entries once, at
 * class load. toOutputPrefixType compares the variant by identity, while fromOutputPrefixType
 * switches on the enum's ordinal.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Handles conversion between {@link OutputPrefixType} and {@link OutputPrefixVariant} */
public abstract class AesCmacOutputPrefixConverter {
  public static final SerializerEntry aesCmacKeyManager;
  public static final ParserEntry aesCmacKeySerializer;
  public static final DataSerializerEntry aesCmacParamsManager;
  public static final DataParserEntry aesCmacParamsSerializer;
  static {
    // Created once here and shared by both parser entries below.
    TypeUrl aesCmacKeyTypeUrl = TypeUrlHelper.create("type.googleapis.com/google.crypto.tink.AesCmacKey");
    aesCmacKeyManager = new SerializerEntry(AesCmacKey.class, new ProtoFactory(7));
    aesCmacKeySerializer = new ParserEntry(aesCmacKeyTypeUrl, new ProtoFactory(8));

    aesCmacParamsManager = new DataSerializerEntry(AesCmacKeyFormat.class, new ProtoFactory(9));
    aesCmacParamsSerializer = new DataParserEntry(aesCmacKeyTypeUrl, new ProtoFactory(10));
  }
  /** Converts a {@link OutputPrefixVariant} to a {@link OutputPrefixType}. */
  public static OutputPrefixType toOutputPrefixType(OutputPrefixVariant variant) {
    if (OutputPrefixVariant.TINK != variant) {
      if (OutputPrefixVariant.CRUNCHY != variant) {
        if (OutputPrefixVariant.RAW != variant) {
          if (OutputPrefixVariant.LEGACY == variant) {
            return OutputPrefixType.LEGACY;
          }
          // Any other variant, null included, reaches this failure call; the null return is
          // reached only if that call returns normally.
          ErrorUtils.fail(variant, "Unable to serialize variant: ");
          return null;
        }
        return OutputPrefixType.RAW;
      }
      return OutputPrefixType.CRUNCHY;
    }
    return OutputPrefixType.TINK;
  }

  /** Converts a {@link OutputPrefixType} to a {@link OutputPrefixVariant}. */
  public static OutputPrefixVariant fromOutputPrefixType(OutputPrefixType type)
      throws GeneralSecurityException {
    // Ordinal 0 and any ordinal above 4 fall to the default and throw. The ordinal order here is
    // TINK, LEGACY, RAW, CRUNCHY, unlike the comparison order above. A null type throws
    // NullPointerException at ordinal().
    switch (type.ordinal()) {
      case 1:
        return OutputPrefixVariant.TINK;
      case 2:
        return OutputPrefixVariant.LEGACY;
      case 3:
        return OutputPrefixVariant.RAW;
      case 4:
        return OutputPrefixVariant.CRUNCHY;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.c());
    }
  }
}
