/*
 * Lite protobuf message with two message-typed fields and a presence bit field; its static block
 * registers a shared default instance, and dynamicMethod answers the runtime's requests by number.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageLite {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int bitField0;
    private InnerMessage field1;
    private AttachedMessage field2;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Numbers map as 1 to byte 1, 3 to message info built on the default instance, 4 to a new
        // empty message, 5 to a wrapper around the default instance and 6 to the default instance
        // itself; 2 and any other number throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage5 protoMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage, "", objArr);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
