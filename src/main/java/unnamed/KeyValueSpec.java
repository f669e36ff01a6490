/*
 * Pairs key parameters with key bytes; create checks the byte length against the declared size.
 */
package unnamed;

public final class KeyValueSpec extends ObjectPool {
    public final KeyParameters params;
    public final DelegateHolder keyData;

    public KeyValueSpec(KeyParameters keyParameters, DelegateHolder delegateHolder) {
        super(7);
        this.params = keyParameters;
        this.keyData = delegateHolder;
    }

    public static KeyValueSpec create(KeyParameters keyParameters, DelegateHolder keyData) {
        // keyData.delegate must be a ByteArrayHolder; a 16-byte array checked against keySizeBytes
        // 32 is reported and yields null, which callers must check for.
        if (keyParameters.keySizeBytes == ((ByteArrayHolder) keyData.delegate).data.length) {
            return new KeyValueSpec(keyParameters, keyData);
        }
        ErrorLog.reportError("Key size mismatch");
        return null;
    }

    @Override
    public final ParametersBase getParameters() {
        return this.params;
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }
}
