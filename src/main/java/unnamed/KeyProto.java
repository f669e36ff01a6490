/*
 * Protobuf-lite message holding a key: an int version (field 1), key bytes (field 2) and a
 * KeyParams message (field 3). One default instance, created and registered in the static block,
 * backs newBuilder, parseFrom and parser. j answers the runtime's requests by ordinal, supplying
 * field layout, new instances, builders and a lazily created parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyProto extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Starts as ByteData.EMPTY, so an unset key reads as empty bytes rather than null.
     */
    private ByteData keyValue_ = ByteData.EMPTY;

    public static final int PARAMS_FIELD_NUMBER = 3;
    private KeyParams params_;

    /**
     * Bit 0 records that params_ was set; setParams sets it, while setKeyValue leaves it
     * untouched.
     */
    private int bitField0_;

    public KeyProto() {
    }

    public final int getVersion() {
        return version_;
    }

    public final ByteData getKeyValue() {
        return keyValue_;
    }

    /**
     * An unset or null params_ reads as the KeyParams default instance instead of null.
     */
    public final KeyParams getParams() {
        KeyParams result = params_;
        return result == null ? KeyParams.getDefaultInstance() : result;
    }

    public final void setKeyValue(LiteralByteData value) {
        keyValue_ = value;
    }

    public final void setParams(KeyParams value) {
        params_ = value;
        bitField0_ |= 0x00000001;
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyProto parseFrom(ByteData data, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        return (KeyProto) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object j(int methodToInvoke) {
        // Ordinals without a case, such as 1, fall through to throw null, which raises a
        // NullPointerException.
        switch (LayoutInflater2.ordinalOf(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectsToBeMapped = {
                        "bitField0_",
                        "version_",
                        "keyValue_",
                        "params_",
                };
                String info = "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objectsToBeMapped);
            }
            case 3: {
                return new KeyProto();
            }
            case 4: {
                return new KeyProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock ensures only one parser is created.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (KeyProto.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultMessageParser();
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
        }
        throw null;
    }

    private static final KeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new KeyProto();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
                .registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
