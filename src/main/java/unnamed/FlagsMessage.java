/*
 * A message type whose one field, entries, starts as the shared empty list. Its dispatchMethod
 * answers numbered requests from the message runtime, and the static block creates and registers
 * the default instance.
 */
package unnamed;

public final class FlagsMessage extends MessageLite2 {
    private static volatile ProtoParser PARSER;
    private static final FlagsMessage DEFAULT_INSTANCE;
    private ProtoList entries = MessageInfoFactory.EMPTY_LIST;

    @Override
    public final Object dispatchMethod(int i) {
        // Cases are keyed on i - 1, so an argument of 1 yields the byte 1, 3 the message info, 4 a
        // new empty message, 5 a builder factory, 6 the default instance and 7 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FlagsMessage();
            case 4:
                return new ProtoBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagsMessage.class) {
                        // The second read under the class lock stops two racing threads from each
                        // building a parser, and the volatile field makes the stored one visible
                        // to other threads.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // The instance is assigned to DEFAULT_INSTANCE before it is registered, so the dispatch
        // cases hand out the same object the registry holds.
        FlagsMessage instance = new FlagsMessage();
        DEFAULT_INSTANCE = instance;
        MessageLite2.registerDefaultInstance(FlagsMessage.class, instance);
    }
}
