package unnamed;

/**
 * Static initialisers run in source order, so moving the static block or any field changes what
 * registration can see.
 */
public abstract class TinkKeyTemplates {

    public static final KeyManagerEntry aesCtrHmacKeyManager = new KeyManagerEntry(AesCtrHmacAeadPrimitive.class, AesCtrHmacAeadKey.class, new KeyFactory(11));

    // registration has to run after the key manager entry and before the key type is built
    static {
        AesCtrHmacRegistrar.register();
    }

    public static final KeyType aesCtrHmacAeadKeyType = new KeyType("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", AesCtrHmacAeadKey.class, KeyTypeCategory.SYMMETRIC);
    public static final KeysetHandleFactory keysetHandleFactory = new KeysetHandleFactory();
    public static final KeyTypeRegistry keyTypeRegistry = new KeyTypeRegistry(1);

    public static final int KEY_VERSION = 2;
}
