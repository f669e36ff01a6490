/*
 * Message type whose single default instance is created and registered with MessageBase when the
 * class loads; invokeOperation answers numbered requests from it.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean hasFlag;
    private boolean isReady;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        MessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.MessageBase
    public final Object invokeOperation(int i) {
        // Requests are 1-based: 1 returns byte 1, 3 a ProtoInfo, 4 a new message, 5 a builder on
        // the default, and 6 the default itself; any other value hits throw null, which raises
        // NullPointerException.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProtoMessage();
            }
            if (ordinal == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            throw null;
        }
        Object[] objArr = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objArr);
    }
}
