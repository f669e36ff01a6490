/*
 * Message type holding a bit field, a mode and header and payload submessages, with one shared
 * default instance registered in a static block at class load. dynamicMethod answers numbered
 * requests from the GeneratedMessage base.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();
    private int bitField;
    private int mode;
    private HeaderMessage header;
    private PayloadMessage payload;

    static {
        GeneratedMessage.registerDefault(ProtoMessage2.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // Shifting by one maps i=1 to byte 1, i=3 to schema info, i=4 to a new message, i=5 to a
        // builder and i=6 to the default. i=2 or any other value reaches throw null, a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(defaultInstance,
                        "",
                        new Object[]{"", "", ProcessCategory.VARIANT_17, "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
