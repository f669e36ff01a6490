/*
 * Protobuf-lite-style message with one repeated field, empty by default. It answers runtime
 * requests through dynamicMethod, keyed by a one-based code. The static block creates the default
 * instance and registers it.
 */
package unnamed;

public final class Proto1Message
    extends ProtoMessageBase {
    private static final Proto1Message DEFAULT_INSTANCE;
    private RepeatedField zzd = RepeatedFieldImpl.EMPTY;
    @Override
    public final Object dynamicMethod(int what) {
        // Codes shift by one: 1 returns byte 1, 3 schema info, 4 a new instance, 5 a builder, 6
        // the default. Code 2 and unlisted codes reach throw null, a NullPointerException.
        switch (what-1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2: {
                Object[] objectArray = new Object[]{"", MessageTypes.ENTRY_TYPE};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new Proto1Message();
            }
            case 4: {
                return new Proto1MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new Proto1Message();
        ProtoMessageBase.registerDefaultInstance(Proto1Message.class, DEFAULT_INSTANCE);
    }
}
