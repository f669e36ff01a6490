/*
 * Message type holding one list of items, with a single default instance registered with the base
 * class when the class loads. Parsing uses that instance as a template, and the base class asks
 * for a new instance, a builder or the parser through dispatchMethod.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.util.List;

public final class ProtoRecord extends GeneratedMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list, so a fresh record never returns null from getItems.
     */
    private MessageList items = ArrayBackedList.EMPTY;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    public static ProtoRecord parseFrom(byte[] data, ExtensionLookup extensions) throws zzaeh {
        return (ProtoRecord) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    @Override
    public final Object dispatchMethod(int i) {
        // Codes are shifted down by one, so code 1 returns the byte 1 and code 7 returns the
        // parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {""};
                ProtoRecord defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile field lets later callers skip the lock
                // once a parser exists.
                if (parser == null) {
                    synchronized (ProtoRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultMessageParser defaultParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            parser = defaultParser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return this.items;
    }
}
