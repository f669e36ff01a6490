/*
 * Holds the four serialization registrations for KmsAeadParameters and KmsAeadKey, all tied to one
 * type URL. It also maps the two supported variants to and from OutputPrefixType.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KmsAeadKeys {
    public static final ParametersSerializer kmsAeadKeyParser;
    public static final ParametersParser kmsAeadKeyFormat;
    public static final KeySerializer kmsAeadKeyManager;
    public static final KeyParser kmsAeadKeyTemplate;

    public static OutputPrefixType variantToOutputPrefixType(final KmsAeadVariant variant) {
        if (KmsAeadVariant.TINK == variant) {
            return OutputPrefixType.TINK;
        }
        if (KmsAeadVariant.RAW == variant) {
            return OutputPrefixType.RAW;
        }
        // Any variant other than TINK or RAW, null included, goes to throwUnsupported; the null
        // return only follows that call.
        SerializationLambda.throwUnsupported(variant, "Unable to serialize variant: ");
        return null;
    }

    public static KmsAeadVariant outputPrefixTypeToVariant(final OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Matching uses ordinal, so ordinal 1 gives TINK and ordinal 3 gives RAW. Reordering the
        // OutputPrefixType constants would change this mapping, and a null argument throws
        // NullPointerException here.
        final int ordinal = outputPrefixType.ordinal();
        if (ordinal == 1) {
            return KmsAeadVariant.TINK;
        }
        if (ordinal == 3) {
            return KmsAeadVariant.RAW;
        }
        // The error reports getNumber() rather than the ordinal that was checked.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }

    static {
        final Bytes typeUrl = ByteUtil.fromPrintableAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        final Class<KmsAeadParameters> clazz = KmsAeadParameters.class;
        // Each of the four registrations gets its own SerializationLambda, with a distinct kind
        // from 10 to 13.
        final SerializationLambda serializeParameters = new SerializationLambda(10);
        kmsAeadKeyParser = new ParametersSerializer(clazz, serializeParameters);
        final SerializationLambda parseParameters = new SerializationLambda(11);
        kmsAeadKeyFormat = new ParametersParser(typeUrl, parseParameters);
        final Class<KmsAeadKey> clazz2 = KmsAeadKey.class;
        final SerializationLambda serializeKey = new SerializationLambda(12);
        kmsAeadKeyManager = new KeySerializer(clazz2, serializeKey);
        final SerializationLambda parseKey = new SerializationLambda(13);
        kmsAeadKeyTemplate = new KeyParser(typeUrl, parseKey);
    }
}
