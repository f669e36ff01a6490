/*
 * Lite protobuf message with a presence bit field, an enum value and a flag; a shared default
 * instance is registered when the class loads and dynamicMethod answers the runtime's requests.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite {

    private int bitField0;

    private int enumValue;

    private boolean flag;

    public ProtoMessage4() {
        super();
    }

    // Dispatches on an operation code; the codes start at 1
    @Override
    public final Object dynamicMethod(int method) {

        Object[] objects;

        switch (method - 1) {
            case 0:
                // Code 1 answers 1, meaning the message always counts as initialized; codes 3 to 6
                // return message info, a new instance, a builder and the default instance, and any
                // other code throws a NullPointerException.
                return (byte) 1;

            case 2:
                objects = new Object[] {
                        "",
                        "",
                        ProtoEnumVerifier.INSTANCE,
                        "",
                };
                return new ProtoMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);

            case 3:
                return new ProtoMessage4();

            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                throw null;
        }
    }

    private static final ProtoMessage4 DEFAULT_INSTANCE;

    static {
        ProtoMessage4 h = new ProtoMessage4();
        DEFAULT_INSTANCE = h;
        // Registration lets the protobuf runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, h);
    }
}
