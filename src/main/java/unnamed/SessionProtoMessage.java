/*
 * Message type for a protobuf-style runtime: the static block creates and registers one shared
 * default instance, and dispatchMethod answers the base class's numbered requests with it or with
 * new objects.
 */
package unnamed;

public final class SessionProtoMessage extends BaseProtoMessage {
    private static final SessionProtoMessage defaultInstance;
    private int bitField0_;
    private int enumValue_;
    private int intValue_;

    static {
        SessionProtoMessage sessionProtoMessage = new SessionProtoMessage();
        defaultInstance = sessionProtoMessage;
        BaseProtoMessage.registerDefaultInstance(SessionProtoMessage.class, sessionProtoMessage);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Codes shift down by one: 1 yields byte 1, 3 the field info, 4 a new instance, 5 a
        // ProtoDefault wrapping the default, and 6 the default itself; any other code throws
        // NullPointerException.
        i--;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i == 5) {
                            return defaultInstance;
                        }
                        throw null;
                    }
                    return new ProtoDefault(defaultInstance);
                }
                return new SessionProtoMessage();
            }
            Object[] objArr = {"", "", FieldVerifiers.enumVerifier, ""};
            return new ProtoInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}
