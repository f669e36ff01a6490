/*
 * Message type with no logic of its own: a shared default instance is registered with
 * GeneratedMessage when the class loads, and dynamicMethod answers numbered requests about it.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField1_;
    private int bitField2_;
    private int bitField3_;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are offset by one: 1 returns the byte 1, 3 the schema info, 4 a new empty message,
        // 5 a builder over the default and 6 the default itself; 2 or any other code throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2: {
                // field layout passed to the message schema
                Object[] objArr = {"", "", ProcessCategory.VARIANT_26, "", EnumValueVerifier.INSTANCE};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objArr);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
