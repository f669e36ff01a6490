/*
 * Holds a message with header, meta, footer, label, body and a string list. Static setters store
 * singular fields and record presence bits in bitField. One default instance, built in the static
 * block and registered with LiteMessage, backs newBuilder and dynamicMethod.
 */
package unnamed;

import java.util.Objects;

public final class GeneratedMessage2 extends LiteMessage {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: header 1, label 2, body 4, footer 8, meta 16; setting label and body gives 6.
     */
    private int bitField;
    private MessageHeader header;
    private MessageMeta meta;
    private MessageFooter footer;
    private String label;
    private MessageBody body;
    private MessageList items;

    public GeneratedMessage2() {
        label = "";
        items = ArrayMessageList.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new GeneratedMessage2();
        // Register the default instance with the base class
        LiteMessage.registerDefaultInstance(GeneratedMessage2.class, DEFAULT_INSTANCE);
    }

    public static GeneratedMessage2Builder newBuilder() {
        return (GeneratedMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * A list that is not mutable is swapped for a copy with capacity twice its size (size 3 gives
     * 6), and the message keeps that copy before the append.
     */
    public static void addItems(GeneratedMessage2 message, String value) {
        // A null value fails here, before the list is copied or changed.
        Objects.requireNonNull(value);
        MessageList list = message.items;
        if (!((AbstractMessageList) list).isMutable) {
            int size = list.size();
            list = list.copyWithCapacity(size + size);
            message.items = list;
        }
        list.add(value);
    }

    public static void setLabel(GeneratedMessage2 message, String label) {
        message.bitField |= 2;
        message.label = label;
    }

    public static void setMeta(GeneratedMessage2 message, MessageMeta meta) {
        message.meta = meta;
        message.bitField |= 16;
    }

    public static void setFooter(GeneratedMessage2 message, MessageFooter footer) {
        message.footer = footer;
        message.bitField |= 8;
    }

    public static void setHeader(GeneratedMessage2 message, MessageHeader header) {
        message.header = header;
        message.bitField |= 1;
    }

    public static void setBody(GeneratedMessage2 message, MessageBody body) {
        message.body = body;
        message.bitField |= 4;
    }

    @Override
    public final Object dynamicMethod(int n) {
        // The code is shifted down by one: 1 returns byte 1, 3 message info, 4 a new message, 5 a
        // builder, 6 the default instance; 2 and all other codes reach throw null, raising a
        // NullPointerException.
        switch (n - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                Object[] payload = new Object[]{"", "", "", "", "", "", ""};
                GeneratedMessage2 instance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(instance, "", payload);
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new GeneratedMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
