/*
 * Builds four static registry entries for ChaCha20 under the Tink ChaCha20Poly1305Key type URL.
 * These are a serializer entry for ChaCha20Parameters and a data serializer entry for ChaCha20Key,
 * each paired with a parser entry bound to that type URL and each backed by its own Preconditions
 * instance. The two helpers convert between OutputPrefixVariant and OutputPrefixType, mapping
 * TINK, CRUNCHY and RAW and failing on anything else.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class TinkChaCha20Templates {
    public static final SerializerEntry rawKeyFormat;
    public static final ParserEntry rawKeyTemplate;
    public static final DataSerializerEntry crunchyKeyFormat;
    public static final DataParserEntry crunchyKeyTemplate;

    static {
        ByteSequence keyType = ByteSequences.of("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        Class<ChaCha20Parameters> parametersClass = ChaCha20Parameters.class;
        Preconditions rawFormatFunction = new Preconditions(15);
        rawKeyFormat = new SerializerEntry(parametersClass, rawFormatFunction);
        Preconditions rawTemplateFunction = new Preconditions(16);
        rawKeyTemplate = new ParserEntry(keyType, rawTemplateFunction);
        Class<ChaCha20Key> keyClass = ChaCha20Key.class;
        Preconditions crunchyFormatFunction = new Preconditions(17);
        crunchyKeyFormat = new DataSerializerEntry(keyClass, crunchyFormatFunction);
        Preconditions crunchyTemplateFunction = new Preconditions(18);
        crunchyKeyTemplate = new DataParserEntry(keyType, crunchyTemplateFunction);
    }

    public static OutputPrefixType toOutputPrefixType(OutputPrefixVariant variant) {
        // Any variant other than TINK, CRUNCHY or RAW goes to ErrorUtil.throwFor; the null return
        // is reached only if that call returns normally.
        if (OutputPrefixVariant.TINK != variant) {
            if (OutputPrefixVariant.CRUNCHY == variant) {
                return OutputPrefixType.CRUNCHY;
            } else {
                if (OutputPrefixVariant.RAW == variant) {
                    return OutputPrefixType.RAW;
                } else {
                    ErrorUtil.throwFor(variant, "Unable to serialize variant: ");
                    return null;
                }
            }
        } else {
            return OutputPrefixType.TINK;
        }
    }

    public static OutputPrefixVariant fromOutputPrefixType(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Switches on the enum ordinal rather than getNumber(), so reordering the OutputPrefixType
        // constants would change this mapping. Ordinals 2 and 4 both give CRUNCHY; ordinal 0 and
        // any unlisted ordinal throw, reporting getNumber() in the message.
        switch (outputPrefixType.ordinal()) {
            case 1:
                return OutputPrefixVariant.TINK;
            case 2:
            case 4:
                return OutputPrefixVariant.CRUNCHY;
            case 3:
                return OutputPrefixVariant.RAW;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
    }
}
