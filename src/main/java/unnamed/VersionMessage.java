/*
 * Protocol buffer message on the shaded lite runtime, with one int version field numbered 1. j
 * answers the runtime's requests by ordinal. Ordinal 0 gives the byte 1, 2 gives schema info
 * naming version_, 3 gives a new empty message, 4 a builder over the default, 5 the default
 * instance, and 6 a lazily created parser. The static initializer creates and registers the
 * default instance, and parseFrom hands that default to the runtime's parse call.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionMessage extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version_;

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object j(int which) {
        int i = LayoutInflater2.ordinalOf(which);
        // Ordinal 1, and any ordinal outside 0 to 6, reaches throw null, which raises
        // NullPointerException.
        if ((i != 0) && (i != 2)) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            throw null;
                        }

                        // PARSER is volatile and is read again inside the lock. A parser made
                        // meanwhile by another thread is therefore reused, and only one is ever
                        // stored.
                        MessageParser parse = PARSER;
                        if (parse == null) {
                            synchronized (VersionMessage.class) {
                                parse = PARSER;
                                if (parse == null) {
                                    parse = new DefaultMessageParser();
                                    PARSER = parse;
                                }
                            }
                        }

                        return parse;
                    } else {
                        return DEFAULT_INSTANCE;
                    }
                } else {
                    return new MessageBuilder(DEFAULT_INSTANCE, 1);
                }
            } else {
                return new VersionMessage();
            }
        } else if (i == 0) {
            return (byte) 1;
        } else {
            Object[] objs = new Object[]{"version_"};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objs);
        }
    }

    static {
        // The default instance is registered with the runtime when the class initializes, before
        // parseFrom or getDefaultInstance can use it.
        VersionMessage instance = new VersionMessage();
        DEFAULT_INSTANCE = instance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, instance);
    }

    public static VersionMessage parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException {
        return (VersionMessage) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
